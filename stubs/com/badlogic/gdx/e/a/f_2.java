package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's InputEvent: the touched actor and the actor whose listener gets it. */
public class f_2 {
	private final b_2 target;
	b_2 listenerActor;

	f_2(b_2 target) {
		this.target = target;
	}

	public b_2 getTarget() {
		return target;
	}

	public b_2 getListenerActor() {
		return listenerActor;
	}
}
