package com.badlogic.gdx;

/** Stand-in for libGDX's Application, filled by the backend. */
public interface a_2 {
	/** Stand-in for Application.ApplicationType. */
	enum a_3 {
		/**
		 * Fewer types than libGDX's.
		 */
		Android, WebGL
	}

	/** getPreferences(name) */
	n a(String name);

	/** log(tag, message) */
	void a(String tag, String message);

	/** getType() */
	a_3 c();

	/** exit() */
	void d();
}
