package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureRegion covering a whole texture. */
public class m {
	private final com.badlogic.gdx.graphics.m texture;

	public m(com.badlogic.gdx.graphics.m texture) {
		this.texture = texture;
	}

	/** getRegionWidth() */
	public int n() {
		return texture.getWidth();
	}

	/** getRegionHeight() */
	public int o() {
		return texture.getHeight();
	}

	public com.badlogic.gdx.graphics.m getTexture() {
		return texture;
	}
}
