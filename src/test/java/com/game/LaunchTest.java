package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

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
}
