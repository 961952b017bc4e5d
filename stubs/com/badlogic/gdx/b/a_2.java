package com.badlogic.gdx.b;

/** Stand-in for libGDX's Music. */
public interface a_2 {
	/** setLooping(looping) */
	void a(boolean looping);

	/** play() */
	void a();

	/** stop() */
	void b();
}
