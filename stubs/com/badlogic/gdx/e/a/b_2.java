package com.badlogic.gdx.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX's Actor: position, size, origin, scale, rotation, colour, visibility,
 * touchability, parent, actions and listeners. Align values: center 1, top 2, bottom 4, left 8,
 * right 16.
 */
public class b_2 {
	private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	private final com.badlogic.gdx.graphics.b_2 color = new com.badlogic.gdx.graphics.b_2(1, 1, 1, 1);
	private boolean visible = true;
	i touchable = i.enabled;
	e_2 parent;
	private final List<a_2> actions = new ArrayList<>();
	final List<g> listeners = new ArrayList<>();

	/** act(delta): runs the actions; one that returns true is removed. */
	public void a(float delta) {
		for (int index = 0; index < actions.size(); index++) {
			a_2 action = actions.get(index);
			if (action.a(delta)) {
				// The action may have cleared or added actions while it ran.
				int at = actions.indexOf(action);
				if (at != -1) {
					// A finished action stays bound to this actor here, while libGDX's Actor sets
					// the removed action's actor to null.
					actions.remove(at);
					if (at <= index) index--;
				}
			}
		}
	}

	/** draw(batch, parentAlpha): nothing is drawn. */
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
	}

	/** addAction(action) */
	public void a(a_2 action) {
		action.bindActor(this);
		actions.add(action);
	}

	/** addListener(listener) */
	public boolean a(g listener) {
		// A null listener is accepted here, while libGDX's Actor throws IllegalArgumentException.
		if (listeners.contains(listener)) return false;
		return listeners.add(listener);
	}

	/** setColor(color): copies it. */
	public void a(com.badlogic.gdx.graphics.b_2 color) {
		this.color.set(color);
	}

	/** setTouchable(touchable) */
	public void a(i touchable) {
		this.touchable = touchable;
	}

	/** setY(y, alignment) */
	public void a(float y, int alignment) {
		if ((alignment & 2) != 0) y -= height;
		else if ((alignment & 4) == 0) y -= height / 2;
		this.y = y;
	}

	/** setPosition(x, y, alignment) */
	public void b(float x, float y, int alignment) {
		if ((alignment & 16) != 0) x -= width;
		else if ((alignment & 8) == 0) x -= width / 2;
		this.x = x;
		a(y, alignment);
	}

	/** setPosition(x, y) */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setY(y) */
	public void b(float y) {
		this.y = y;
	}

	/** getX(alignment) */
	public float b(int alignment) {
		if ((alignment & 16) != 0) return x + width;
		if ((alignment & 8) == 0) return x + width / 2;
		return x;
	}

	/** getY(alignment) */
	public float c(int alignment) {
		if ((alignment & 2) != 0) return y + height;
		if ((alignment & 4) == 0) return y + height / 2;
		return y;
	}

	/** setSize(width, height) */
	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** setVisible(visible) */
	public void c(boolean visible) {
		this.visible = visible;
	}

	/** setOrigin(alignment) */
	public void d(int alignment) {
		originX = (alignment & 8) != 0 ? 0 : (alignment & 16) != 0 ? width : width / 2;
		originY = (alignment & 4) != 0 ? 0 : (alignment & 2) != 0 ? height : height / 2;
	}

	/** setScale(scale) */
	public void e(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	/** setScale(scaleX, scaleY) */
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** setRotation(degrees) */
	public void f(float degrees) {
		rotation = degrees;
	}

	/** remove() from the parent. */
	public boolean l() {
		return parent != null && parent.e(this);
	}

	/** clearActions() */
	public void m() {
		// The cleared actions keep their actor here, while libGDX's Actor sets each one's actor to
		// null first.
		actions.clear();
	}

	/** clearListeners() */
	public void n() {
		listeners.clear();
	}

	/** getParent() */
	public e_2 q() {
		return parent;
	}

	/** isVisible() */
	public boolean s() {
		return visible;
	}

	/** getX() */
	public float t() {
		return x;
	}

	/** getY() */
	public float u() {
		return y;
	}

	/** getWidth() */
	public float v() {
		return width;
	}

	/** getHeight() */
	public float w() {
		return height;
	}

	/** getScaleX() */
	public float C() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getRotation() {
		return rotation;
	}

	/** getColor(): the actor's own colour object. */
	public com.badlogic.gdx.graphics.b_2 F() {
		return color;
	}

	/** The deepest touchable, visible actor under the point, given in this actor's coordinates. */
	b_2 hit(float x, float y) {
		if (touchable != i.enabled || !visible) return null;
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** Turns a point in the parent's coordinates into this actor's, honouring scale and rotation about the origin. */
	float[] parentToLocal(float px, float py) {
		float tx = px - x - originX, ty = py - y - originY;
		double radians = Math.toRadians(rotation);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		return new float[] {(tx * cos + ty * sin) / scaleX + originX, (-tx * sin + ty * cos) / scaleY + originY};
	}

	/** Turns a point in stage coordinates into this actor's. */
	public float[] stageToLocal(float sx, float sy) {
		float[] point = parent == null ? new float[] {sx, sy} : parent.stageToLocal(sx, sy);
		return parentToLocal(point[0], point[1]);
	}

	/** Turns a point in this actor's coordinates into stage coordinates. */
	public float[] localToStage(float lx, float ly) {
		float tx = (lx - originX) * scaleX, ty = (ly - originY) * scaleY;
		double radians = Math.toRadians(rotation);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		float px = tx * cos - ty * sin + originX + x, py = tx * sin + ty * cos + originY + y;
		return parent == null ? new float[] {px, py} : parent.localToStage(px, py);
	}
}
