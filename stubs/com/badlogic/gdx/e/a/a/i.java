package com.badlogic.gdx.e.a.a;

/** Stand-in for libGDX's SequenceAction: runs the first action, then the second. */
public class i extends com.badlogic.gdx.e.a.a_2 {
	private final com.badlogic.gdx.e.a.a_2[] actions;
	private int index;

	public i(com.badlogic.gdx.e.a.a_2 first, com.badlogic.gdx.e.a.a_2 second) {
		actions = new com.badlogic.gdx.e.a.a_2[] {first, second};
	}

	@Override
	public void bindActor(com.badlogic.gdx.e.a.b_2 actor) {
		super.bindActor(actor);
		for (com.badlogic.gdx.e.a.a_2 action : actions) action.bindActor(actor);
	}

	@Override
	public boolean a(float delta) {
		if (index >= actions.length) return true;
		if (actions[index].a(delta)) index++;
		return index >= actions.length;
	}
}
