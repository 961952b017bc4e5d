/*
 * Holds the region only, without libGDX's draw and minimum-size methods.
 */
package com.badlogic.gdx.e.a.c;

/** Stand-in for libGDX's TextureRegionDrawable. */
public class i implements c_2 {
	private final com.badlogic.gdx.graphics.g2d.m region;

	public i(com.badlogic.gdx.graphics.g2d.m region) {
		this.region = region;
	}

	public com.badlogic.gdx.graphics.g2d.m getRegion() {
		return region;
	}
}
