package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's Actions: the static factory. */
public class a_2 {
	/** color(color, duration, interpolation) */
	public static b_2 a(com.badlogic.gdx.graphics.b_2 color, float duration, d_2 interpolation) {
		// Each call builds a new action; libGDX takes them from a pool.
		return new b_2(color, duration, interpolation);
	}

	/** moveToAligned(x, y, alignment, duration, interpolation) */
	public static com.badlogic.gdx.e.a.a_2 a(float x, float y, int alignment, float duration, d_2 interpolation) {
		return new f(x, y, alignment, duration, interpolation);
	}

	/** sequence(first, second) */
	public static com.badlogic.gdx.e.a.a_2 a(com.badlogic.gdx.e.a.a_2 first, com.badlogic.gdx.e.a.a_2 second) {
		return new i(first, second);
	}

	/** scaleTo(x, y, duration, interpolation) */
	public static h a(float x, float y, float duration, d_2 interpolation) {
		return new h(x, y, duration, interpolation);
	}

	/** rotateTo(rotation, duration, interpolation) */
	public static g a(float rotation, float duration, d_2 interpolation) {
		return new g(rotation, duration, interpolation);
	}

	/** delay(duration, action) */
	public static com.badlogic.gdx.e.a.a_2 a(float duration, com.badlogic.gdx.e.a.a_2 action) {
		return new c(duration, action);
	}
}
