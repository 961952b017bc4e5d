package com.badlogic.gdx.e.a.b;

/** Stand-in for libGDX's Image: an actor showing a drawable. */
public class b_2 extends com.badlogic.gdx.e.a.b_2 {
	private com.badlogic.gdx.e.a.c.c_2 drawable;

	public b_2() {
	}

	/** Image(region): sized to the region. */
	public b_2(com.badlogic.gdx.graphics.g2d.m region) {
		drawable = new com.badlogic.gdx.e.a.c.i(region);
		c(region.n(), region.o());
	}

	/** setDrawable(drawable): the size stays. */
	public void a(com.badlogic.gdx.e.a.c.c_2 drawable) {
		this.drawable = drawable;
	}

	public com.badlogic.gdx.e.a.c.c_2 getDrawable() {
		return drawable;
	}
}
