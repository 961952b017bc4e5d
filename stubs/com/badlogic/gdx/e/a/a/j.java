package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.math.d_2;

/** Stand-in for libGDX's TemporalAction: runs over its duration along its interpolation. */
public abstract class j extends com.badlogic.gdx.e.a.a_2 {
	private final float duration;
	private final d_2 interpolation;
	private float time;
	private boolean began;

	protected j(float duration, d_2 interpolation) {
		this.duration = duration;
		this.interpolation = interpolation;
	}

	@Override
	public boolean a(float delta) {
		if (!began) {
			begin();
			began = true;
		}
		time += delta;
		boolean complete = time >= duration;
		// Unlike libGDX, a null interpolation throws here.
		update(complete ? 1 : interpolation.apply(time / duration));
		return complete;
	}

	/** Reads the start values from the actor. */
	protected abstract void begin();

	/** Sets the actor at this fraction of the way. */
	protected abstract void update(float percent);
}
