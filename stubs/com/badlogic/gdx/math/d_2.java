package com.badlogic.gdx.math;

/** Stand-in for libGDX's Interpolation: each constant hands on to the real curve of the gdx jar. */
public class d_2 {
	/** linear */
	public static final d_2 a = new d_2(Interpolation.linear);
	/** smooth */
	public static final d_2 b = new d_2(Interpolation.smooth);
	/** smoother */
	public static final d_2 d = new d_2(Interpolation.smoother);
	/** fade */
	public static final d_2 e = new d_2(Interpolation.fade);
	/** bounceOut */
	public static final d_2 P = new d_2(Interpolation.bounceOut);

	private final Interpolation curve;

	private d_2(Interpolation curve) {
		this.curve = curve;
	}

	/** Maps progress 0..1 along the curve. */
	public float apply(float progress) {
		return curve.apply(progress);
	}
}
