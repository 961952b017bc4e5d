package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2: x and y are d and e. */
public class k {
	public float d, e;

	public k(float x, float y) {
		d = x;
		e = y;
	}

	/** dst(other) */
	public float a(k other) {
		return b(other.d, other.e);
	}

	/** dst(x, y) */
	public float b(float x, float y) {
		float dx = x - d, dy = y - e;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
