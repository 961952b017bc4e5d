package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's Pixmap: keeps its size and drawing colour; nothing is drawn. */
public class k {
	/** Stand-in for Pixmap.Format. */
	public enum c_2 {
		RGBA8888
	}

	private final int width, height;
	private final b_2 color = new b_2(0, 0, 0, 0);

	public k(int width, int height, c_2 format) {
		this.width = width;
		this.height = height;
	}

	/** setColor(color) */
	public void a(b_2 color) {
		this.color.set(color);
	}

	/** fillRectangle(x, y, width, height) */
	public void a(int x, int y, int width, int height) {
	}

	/** dispose() */
	public void c() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
