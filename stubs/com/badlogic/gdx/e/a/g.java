package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's InputListener: every callback does nothing by default. */
public class g {
	/** touchDown(event, x, y, pointer, button); true asks for the pointer's drag and up events. */
	public boolean a(f_2 event, float x, float y, int pointer, int button) {
		return false;
	}

	/** touchDragged(event, x, y, pointer) */
	public void a(f_2 event, float x, float y, int pointer) {
	}

	/** touchUp(event, x, y, pointer, button) */
	public void b(f_2 event, float x, float y, int pointer, int button) {
	}

	/** enter(event, x, y, pointer, fromActor) */
	public void a(f_2 event, float x, float y, int pointer, b_2 fromActor) {
	}

	/** exit(event, x, y, pointer, toActor) */
	public void b(f_2 event, float x, float y, int pointer, b_2 toActor) {
	}
}
