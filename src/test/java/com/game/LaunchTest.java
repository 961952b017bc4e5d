/*
 * Launches the game and checks the start screen, the playing music and the asset manifest written
 * to data.txt, then checks that a 360x800 dp screen makes the stage's design height grow.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import CalmeVo.StageManager;
import app.screen.LoadingScreen;
import app.screen.StartScreen;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchLoadsTheAssetsAndShowsTheStartScreenWithMusic() throws Exception {
		GameDriver game = new GameDriver();

		assertTrue(StartScreen.instance.s());
		assertFalse(LoadingScreen.instance.s());
		assertTrue(GameDriver.image("btn_start-en") != null);
		assertTrue(GameDriver.music().isPlaying());
		String manifest = new String(Files.readAllBytes(new File(game.activity.getFilesDir(), "data.txt").toPath()));
		assertTrue(manifest.startsWith("assetsPre#1#2assets#1Texture:"));
		assertTrue(manifest.contains("Music:bgMusic:Musics/bgMusic.wav:"));
	}

	/** A screen taller than 9:16 keeps the design width and grows the height, as 1080x2400 does. */
	@Test
	@Config(qualifiers = "w360dp-h800dp-mdpi")
	public void aTallerScreenKeepsTheDesignWidth() {
		// designWidth and designHeight are static and outlive a test, so they are set before the
		// launch and put back in finally.
		StageManager.designWidth = 1080;
		StageManager.designHeight = 1920;
		try {
			new GameDriver();
			assertEquals(1080, StageManager.designWidth);
			// 360x800 dp is 9:20; keeping the width of 1080 gives 1080 * 800 / 360 = 2400.
			assertEquals(2400, StageManager.designHeight);
		} finally {
			StageManager.designWidth = 1080;
			StageManager.designHeight = 1920;
		}
	}
}
