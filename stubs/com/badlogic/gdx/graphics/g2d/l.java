package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's TextureAtlas: regions looked up by name. */
public interface l {
	/** findRegion(name) */
	m a(String name);
}
