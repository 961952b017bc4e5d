package com.badlogic.gdx.graphics.g2d;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for libGDX's ParticleEffect: no particles are drawn. The effect file is a plain text
 * file whose "duration: seconds" line tells how long one run lasts.
 */
public class f_2 {
	private float duration, elapsed, x, y, scale = 1;
	private boolean started;

	/** load(effectFile, imagesDir) */
	public void a(com.badlogic.gdx.c.a_2 effectFile, com.badlogic.gdx.c.a_2 imagesDir) {
		for (String line : new String(effectFile.readBytes(), StandardCharsets.UTF_8).split("\n"))
			if (line.startsWith("duration:")) duration = Float.parseFloat(line.substring(9).trim());
	}

	/** setPosition(x, y) */
	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** start() */
	public void a() {
		started = true;
		elapsed = 0;
	}

	/** scaleEffect(scale) */
	public void b(float scale) {
		this.scale *= scale;
	}

	/** update(delta) */
	public void a(float delta) {
		if (started) elapsed += delta;
	}

	/** isComplete() */
	public boolean b() {
		return started && elapsed >= duration;
	}

	/** reset(): starts the run again. */
	public void c() {
		elapsed = 0;
	}

	/** draw(batch) */
	public void a(a_2 batch) {
	}
}
