package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Scaling;

/** A viewport that fits the minimum world size into the screen, keeping the aspect ratio. If the viewport is smaller than the
 * screen, then extra world units are added beyond the minimum world width or height, up to the maximum if one is set. */
public class FitViewport extends Viewport {
	private float minWorldWidth, minWorldHeight;
	/**
	 * A maximum of 0 or less means that axis can extend without limit.
	 */
	private float maxWorldWidth, maxWorldHeight;

	/** Creates a new viewport using a {@link OrthographicCamera} with the specified world size. */
	public FitViewport (float minWorldWidth, float minWorldHeight) {
		// Passing 0 for both maximums leaves the extension uncapped.
		this(minWorldWidth, minWorldHeight, 0, 0, new OrthographicCamera());
	}

	/** Creates a new viewport using the specified camera. */
	public FitViewport (float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, Camera camera) {
		this.minWorldWidth = minWorldWidth;
		this.minWorldHeight = minWorldHeight;
		this.maxWorldWidth = maxWorldWidth;
		this.maxWorldHeight = maxWorldHeight;
		setCamera(camera);
	}

	@Override
	public void update (int screenWidth, int screenHeight, boolean centerCamera) {
		float worldWidth = minWorldWidth;
		float worldHeight = minWorldHeight;
		// Fit fills at least one axis, so at most one branch below extends. Example: an 800x480
		// world on a 1000x500 screen scales to 833x500. The width gains (1000-833)*480/500 =
		// 160.32 world units, giving a world width of 960.32 and a viewport of 833+167 = 1000
		// pixels.
		Vector2 scaled = Scaling.fit.apply(worldWidth, worldHeight, screenWidth, screenHeight);

		int viewportWidth = Math.round(scaled.x);
		int viewportHeight = Math.round(scaled.y);

		// Extend world size if viewport size is larger than the minimum world size, up to a maximum.
		if (viewportWidth < screenWidth) {
			float toViewportSpace = viewportHeight / worldHeight;
			float toWorldSpace = worldHeight / viewportHeight;
			float lengthen = (screenWidth - viewportWidth) * toWorldSpace;
			// With a cap, any gap that is left stays as a centred gutter.
			if (maxWorldWidth > 0) lengthen = Math.min(lengthen, maxWorldWidth - minWorldWidth);
			worldWidth += lengthen;
			viewportWidth += Math.round(lengthen * toViewportSpace);
		} else if (viewportHeight < screenHeight) {
			float toViewportSpace = viewportWidth / worldWidth;
			float toWorldSpace = worldWidth / viewportWidth;
			float lengthen = (screenHeight - viewportHeight) * toWorldSpace;
			if (maxWorldHeight > 0) lengthen = Math.min(lengthen, maxWorldHeight - minWorldHeight);
			worldHeight += lengthen;
			viewportHeight += Math.round(lengthen * toViewportSpace);
		}
		setWorldSize(worldWidth, worldHeight);

		// Center.
		int viewportX = (screenWidth - viewportWidth) / 2;
		int viewportY = (screenHeight - viewportHeight) / 2;
		setScreenBounds(viewportX, viewportY, viewportWidth, viewportHeight);

		// Runs after the bounds are stored, so glViewport and the camera get the new values.
		apply(centerCamera);
	}
}
