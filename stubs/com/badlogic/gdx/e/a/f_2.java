package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's InputEvent: it tells a listener which actor it listens on. */
public class f_2 {
	b_2 listenerActor;

	public b_2 getListenerActor() {
		return listenerActor;
	}
}
