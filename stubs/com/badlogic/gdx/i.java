package com.badlogic.gdx;

/** Stand-in for libGDX's Graphics, filled by the backend. */
public interface i {
	/** getDeltaTime() */
	float f();

	/** getWidth() */
	int b();

	/** getHeight() */
	int c();
}
