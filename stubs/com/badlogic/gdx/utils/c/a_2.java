package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;

/** Stand-in for the engine's stage viewport: the project's own FitViewport does the work. */
public class a_2 extends FitViewport {
	public a_2(float worldWidth, float worldHeight) {
		super(worldWidth, worldHeight);
		// Nothing is drawn, so the camera skips its frustum, whose update needs the engine's
		// native library; the inverse that unproject uses is still computed.
		setCamera(new OrthographicCamera() {
			@Override
			public void update(boolean updateFrustum) {
				super.update(false);
				invProjectionView.set(combined).inv();
			}
		});
	}

	/** update(screenWidth, screenHeight), centring the camera on the world. */
	public void a(int screenWidth, int screenHeight) {
		update(screenWidth, screenHeight, true);
	}
}
