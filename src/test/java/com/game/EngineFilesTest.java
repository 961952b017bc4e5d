/*
 * Checks two engine classes on the launched game: the project's FitViewport and ScalingViewport
 * sizing, and AsyncExecutor results. Each viewport gets the frustum-free camera from camera(), and
 * assertFit reads the world and screen sizes back.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The engine classes that ship with the project, on the launched game's graphics. */
@RunWith(RobolectricTestRunner.class)
public class EngineFilesTest {
	/** A camera without the frustum, whose update needs the engine's native library. */
	private static OrthographicCamera camera() {
		return new OrthographicCamera() {
			@Override
			public void update(boolean updateFrustum) {
				super.update(false);
			}
		};
	}

	private static void assertFit(Viewport viewport, float worldWidth, float worldHeight, int x, int y, int width, int height) {
		assertEquals(worldWidth, viewport.getWorldWidth(), 0.01f);
		assertEquals(worldHeight, viewport.getWorldHeight(), 0.01f);
		assertEquals(x, viewport.getScreenX());
		assertEquals(y, viewport.getScreenY());
		assertEquals(width, viewport.getScreenWidth());
		assertEquals(height, viewport.getScreenHeight());
	}

	@Test
	public void viewportsFitTheWorldToTheScreen() {
		// The launch sets up the engine that the viewports run on; the driver itself is not used.
		new GameDriver();
		FitViewport fit = new FitViewport(800, 480);
		fit.setCamera(camera());
		// On 1000x500 the world keeps its 480 height and widens to about 960 to fill the whole
		// screen with no offset, and the camera sits at half that width, 480.16.
		fit.update(1000, 500, true);
		assertFit(fit, 960.32f, 480, 0, 0, 1000, 500);
		assertEquals(480.16f, fit.getCamera().position.x, 0.01f);
		fit.update(800, 600, true);
		assertFit(fit, 800, 600, 0, 0, 800, 600);

		// A maximum world width of 900 stops the widening, so the screen area narrows to 937 and
		// starts 31 in from the left.
		FitViewport capped = new FitViewport(800, 480, 900, 0, camera());
		capped.update(1000, 500, true);
		assertFit(capped, 900, 480, 31, 0, 937, 500);

		// Scaling.fit keeps the world at 800x480: 500/480 scales 800 to about 833, and (1000 -
		// 833) / 2 gives the offset of 83.
		ScalingViewport scaling = new ScalingViewport(Scaling.fit, 800, 480, camera());
		scaling.update(1000, 500, true);
		assertFit(scaling, 800, 480, 83, 0, 833, 500);
	}

	@Test
	public void asyncResultGivesTheValueOrRethrowsTheFailure() {
		AsyncExecutor executor = new AsyncExecutor(1);
		assertEquals(Integer.valueOf(42), executor.submit(() -> 42).getResult());
		IllegalStateException failure = new IllegalStateException("no");
		try {
			executor.submit(() -> {
				throw failure;
			}).getResult();
			fail();
		} catch (GdxRuntimeException e) {
			assertSame(failure, e.getCause());
		}
		executor.dispose();
	}
}
