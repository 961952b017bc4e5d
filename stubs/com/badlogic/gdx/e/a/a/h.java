package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's ScaleToAction. */
public class h extends j {
	private final float endX, endY;
	private float startX, startY;

	h(float x, float y, float duration, d_2 interpolation) {
		super(duration, interpolation);
		endX = x;
		endY = y;
	}

	@Override
	protected void begin() {
		startX = getBoundActor().C();
		startY = getBoundActor().getScaleY();
	}

	@Override
	protected void update(float percent) {
		getBoundActor().setScale(startX + (endX - startX) * percent, startY + (endY - startY) * percent);
	}
}
