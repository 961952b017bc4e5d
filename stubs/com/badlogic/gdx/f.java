package com.badlogic.gdx;

/** Stand-in for libGDX's Files, filled by the backend. */
public interface f {
	/** internal(path): read-only files shipped with the app. */
	com.badlogic.gdx.c.a_2 b(String path);

	/** local(path): the app's private writable storage. */
	com.badlogic.gdx.c.a_2 c(String path);
}
