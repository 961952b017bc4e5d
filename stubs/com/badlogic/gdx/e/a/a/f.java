package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's MoveToAction: moves the actor's aligned point to (x, y). */
public class f extends j {
	private final float endX, endY;
	private final int alignment;
	private float startX, startY;

	f(float x, float y, int alignment, float duration, d_2 interpolation) {
		super(duration, interpolation);
		endX = x;
		endY = y;
		this.alignment = alignment;
	}

	@Override
	protected void begin() {
		startX = getBoundActor().b(alignment);
		startY = getBoundActor().c(alignment);
	}

	@Override
	protected void update(float percent) {
		getBoundActor().b(startX + (endX - startX) * percent, startY + (endY - startY) * percent, alignment);
	}
}
