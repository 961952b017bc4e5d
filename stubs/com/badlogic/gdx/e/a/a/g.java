package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's RotateToAction. */
public class g extends j {
	private final float end;
	private float start;

	g(float rotation, float duration, d_2 interpolation) {
		super(duration, interpolation);
		end = rotation;
	}

	@Override
	protected void begin() {
		start = getBoundActor().getRotation();
	}

	@Override
	protected void update(float percent) {
		getBoundActor().f(start + (end - start) * percent);
	}
}
