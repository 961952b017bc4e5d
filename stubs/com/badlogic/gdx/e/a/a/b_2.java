package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's ColorAction: moves the actor's colour to the end colour. */
public class b_2 extends j {
	private final com.badlogic.gdx.graphics.b_2 end = new com.badlogic.gdx.graphics.b_2(0, 0, 0, 0);
	private final com.badlogic.gdx.graphics.b_2 start = new com.badlogic.gdx.graphics.b_2(0, 0, 0, 0);

	b_2(com.badlogic.gdx.graphics.b_2 end, float duration, d_2 interpolation) {
		super(duration, interpolation);
		this.end.set(end);
	}

	@Override
	protected void begin() {
		start.set(getBoundActor().F());
	}

	@Override
	protected void update(float percent) {
		com.badlogic.gdx.graphics.b_2 color = getBoundActor().F();
		color.I = start.I + (end.I - start.I) * percent;
		color.J = start.J + (end.J - start.J) * percent;
		color.K = start.K + (end.K - start.K) * percent;
		color.L = start.L + (end.L - start.L) * percent;
	}
}
