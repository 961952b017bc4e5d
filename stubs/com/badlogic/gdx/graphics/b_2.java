package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Color: r, g, b, a are I, J, K, L. */
public class b_2 {
	/** CLEAR */
	public static final b_2 a = new b_2(0, 0, 0, 0);
	/** WHITE */
	public static final b_2 c = new b_2(1, 1, 1, 1);
	/** LIGHT_GRAY */
	public static final b_2 d = new b_2(0.75f, 0.75f, 0.75f, 1);
	/** GRAY */
	public static final b_2 e = new b_2(0.5f, 0.5f, 0.5f, 1);
	/** DARK_GRAY */
	public static final b_2 f = new b_2(0.25f, 0.25f, 0.25f, 1);
	/** YELLOW */
	public static final b_2 s = new b_2(1, 1, 0, 1);
	/** BROWN */
	public static final b_2 w = new b_2(0.545f, 0.271f, 0.075f, 1);
	/** RED */
	public static final b_2 z = new b_2(1, 0, 0, 1);

	public float I, J, K, L;

	public b_2(float r, float g, float b, float a) {
		// No clamping to 0..1 here, while libGDX's Color constructor clamps.
		I = r;
		J = g;
		K = b;
		L = a;
	}

	/** Copies the other colour's components into this one. */
	public void set(b_2 other) {
		I = other.I;
		J = other.J;
		K = other.K;
		L = other.L;
	}
}
