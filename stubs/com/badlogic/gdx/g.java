package com.badlogic.gdx;

/** Stand-in for libGDX's Gdx: the static holder that the backend fills. */
public class g {
	/** Gdx.app */
	public static a_2 a;
	/** Gdx.graphics */
	public static i b;
	/** Gdx.input */
	public static j d;
	/** Gdx.files */
	public static f e;
}
