package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/** A viewport manages a {@link Camera} and determines how world coordinates are mapped to and from screen coordinates when the
 * screen is resized. */
public abstract class Viewport {
	private Camera camera;
	private float worldWidth, worldHeight;
	private int screenX, screenY, screenWidth, screenHeight;
	/**
	 * Every unproject call reuses this one vector, so concurrent calls share it.
	 */
	private final Vector3 tmp = new Vector3();

	/** Applies the viewport to the screen by setting the GL viewport and updating the camera.
	 * @param centerCamera If true, the camera position is set to the center of the world. */
	public void apply (boolean centerCamera) {
		// The GL viewport uses pixel bounds and the camera uses world size. Both must be set
		// before camera.update(), or the projection is built from stale sizes.
		HdpiUtils.glViewport(screenX, screenY, screenWidth, screenHeight);
		camera.viewportWidth = worldWidth;
		camera.viewportHeight = worldHeight;
		// Puts the world's bottom-left corner at the visible area's bottom-left. For example, an
		// 800x480 world puts the camera at (400, 240).
		if (centerCamera) camera.position.set(worldWidth / 2, worldHeight / 2, 0);
		camera.update();
	}

	/** Calls {@link #update(int, int, boolean)} with false. */
	public final void update (int screenWidth, int screenHeight) {
		update(screenWidth, screenHeight, false);
	}

	/** Called when the viewport is resized.
	 * <p>
	 * The default implementation in Viewport calls {@link #apply(boolean)}.
	 * @param centerCamera If true, the camera position is set to the center of the world. */
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		// The base class does not recompute anything. Subclasses set the world size and screen
		// bounds first, then call apply.
		apply(centerCamera);
	}

	/** Transforms the specified point in screen coordinates to world coordinates.
	 * @param screenCoords The point in screen coordinates. */
	public Vector2 unproject (Vector2 screenCoords) {
		tmp.set(screenCoords.x, screenCoords.y, 1);
		// Passing the viewport's own screen bounds keeps the gutters out of the mapping. The
		// argument is changed in place and also returned.
		camera.unproject(tmp, screenX, screenY, screenWidth, screenHeight);
		// Only x and y are copied back to the caller.
		screenCoords.set(tmp.x, tmp.y);
		return screenCoords;
	}

	/** Calculates the scissor area in screen coordinates for this viewport's camera and screen bounds.
	 *
	 * @param batchTransform the batch transform
	 * @param scissor the scissor rectangle.
	 * @param area the scissor area in screen coordinates calculated using
	 * 		{@link ScissorStack#calculateScissors(Camera, float, float, float, float, Matrix4, Rectangle, Rectangle)} */
	public void calculateScissors (Matrix4 batchTransform, Rectangle scissor, Rectangle area) {
		// Uses the same bounds as glViewport, so the clip matches the drawn area.
		ScissorStack.calculateScissors(camera, screenX, screenY, screenWidth, screenHeight, batchTransform, scissor, area);
	}

	/** Returns the camera used to resolve world coordinates to screen coordinates and vice versa. */
	public Camera getCamera () {
		return camera;
	}

	/** Sets the camera used to resolve world coordinates to screen coordinates and vice versa. Does not update the camera's
	 * position. */
	public void setCamera (Camera camera) {
		this.camera = camera;
	}

	/** Returns the left gutter (black bar) width in screen coordinates. */
	public int getScreenX () {
		return screenX;
	}

	/** Returns the bottom gutter (black bar) height in screen coordinates. */
	public int getScreenY () {
		return screenY;
	}

	/** Returns the viewport's screen width in pixels.
	 * @see HdpiUtils#glViewport(int, int, int, int) */
	public int getScreenWidth () {
		return screenWidth;
	}

	/** Returns the viewport's screen height in pixels.
	 * @see HdpiUtils#glViewport(int, int, int, int) */
	public int getScreenHeight () {
		return screenHeight;
	}

	/** Returns the viewport's world width based on the camera's viewportWidth. */
	public float getWorldWidth () {
		return worldWidth;
	}

	/** Returns the viewport's world height based on the camera's viewportHeight. */
	public float getWorldHeight () {
		return worldHeight;
	}

	/** Sets the viewport's world size. This does not affect the camera's viewportWidth until {@link #apply(boolean)} is called. */
	public void setWorldSize (float worldWidth, float worldHeight) {
		// Only stored here. The camera sees these values at the next apply.
		this.worldWidth = worldWidth;
		this.worldHeight = worldHeight;
	}

	/** Sets the viewport's screen bounds in screen coordinates. */
	public void setScreenBounds (int screenX, int screenY, int screenWidth, int screenHeight) {
		// Pixel bounds measured from the bottom-left of the screen. screenX and screenY are the
		// left and bottom gutters.
		this.screenX = screenX;
		this.screenY = screenY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
}
