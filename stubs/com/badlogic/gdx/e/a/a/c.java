package com.badlogic.gdx.e.a.a;

/** Stand-in for libGDX's DelayAction: waits, then runs its action. */
public class c extends com.badlogic.gdx.e.a.a_2 {
	private final float duration;
	private final com.badlogic.gdx.e.a.a_2 action;
	private float time;

	c(float duration, com.badlogic.gdx.e.a.a_2 action) {
		this.duration = duration;
		this.action = action;
	}

	@Override
	public void bindActor(com.badlogic.gdx.e.a.b_2 actor) {
		super.bindActor(actor);
		action.bindActor(actor);
	}

	@Override
	public boolean a(float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) return false;
			delta = time - duration;
		}
		// A null action throws here; libGDX's finishes.
		return action.a(delta);
	}
}
