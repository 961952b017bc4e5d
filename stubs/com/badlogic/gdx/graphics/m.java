package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.GdxRuntimeException;

/** Stand-in for libGDX's Texture: nothing is uploaded, but the size is read from the image. */
public class m {
	private final int width, height;
	private final String path;

	/** Texture(file): takes the PNG's width and height from its header. */
	public m(com.badlogic.gdx.c.a_2 file) {
		byte[] png = file.readBytes();
		// Only PNG is read here, while libGDX's Texture also loads JPEG and BMP.
		if (png.length < 24 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G')
			throw new GdxRuntimeException("Not a PNG image: " + file.i());
		width = readInt(png, 16);
		height = readInt(png, 20);
		path = file.i();
	}

	/** Texture(pixmap) */
	public m(k pixmap) {
		width = pixmap.getWidth();
		height = pixmap.getHeight();
		path = null;
	}

	private static int readInt(byte[] data, int at) {
		return (data[at] & 0xff) << 24 | (data[at + 1] & 0xff) << 16 | (data[at + 2] & 0xff) << 8 | (data[at + 3] & 0xff);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** The internal path the texture was read from, or null for one made from a Pixmap. */
	public String getPath() {
		return path;
	}
}
