package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.f_2;

/** Stand-in for libGDX's ClickListener: clicked fires when a pressed touch ends over its actor. */
public class b_2 extends com.badlogic.gdx.e.a.g {
	private int pressedPointer = -1;

	/** clicked(event, x, y) */
	public void a(f_2 event, float x, float y) {
	}

	@Override
	public boolean a(f_2 event, float x, float y, int pointer, int button) {
		if (pressedPointer != -1) return false;
		pressedPointer = pointer;
		return true;
	}

	@Override
	public void b(f_2 event, float x, float y, int pointer, int button) {
		if (pointer != pressedPointer) return;
		pressedPointer = -1;
		com.badlogic.gdx.e.a.b_2 actor = event.getListenerActor();
		// Only the actor's bounds count here; libGDX also accepts a release within a tap square of
		// the press.
		if (x >= 0 && x < actor.v() && y >= 0 && y < actor.w()) a(event, x, y);
	}

	@Override
	public void a(f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 fromActor) {
	}

	@Override
	public void b(f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 toActor) {
	}
}
