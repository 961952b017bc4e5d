package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's Action. */
public abstract class a_2 {
	private b_2 boundActor;

	/** act(delta); true when the action is done and is to be removed. */
	public abstract boolean a(float delta);

	/** The actor this action runs on. */
	public b_2 getBoundActor() {
		return boundActor;
	}

	public void bindActor(b_2 actor) {
		boundActor = actor;
	}
}
