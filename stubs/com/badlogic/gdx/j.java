package com.badlogic.gdx;

/** Stand-in for libGDX's Input, filled by the backend. */
public interface j {
	/** setInputProcessor(processor) */
	void a(InputProcessor processor);

	/** setCatchBackKey(catchBack) */
	void a(boolean catchBack);

	/** isKeyPressed(key) */
	boolean b(int key);
}
