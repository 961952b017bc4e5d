package com.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.screen.LoadingScreen;
import app.screen.StartScreen;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTheStartScreenAfterLoading() {
		new GameDriver();
		assertTrue(StartScreen.instance.s());
		assertFalse(LoadingScreen.instance.s());
	}
}
