/*
 * Checks that money and the stored round counts come back after the activity is destroyed and
 * launched again, and that pausing holds the start button's C() value still until resume.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.match.AdaptiveDifficulty;

@RunWith(RobolectricTestRunner.class)
public class RelaunchTest {
	@Test
	public void moneyAndStatsPersistAcrossLaunches() {
		GameDriver driver = new GameDriver();
		// Stats for three-player tables are stored under win3 and total3 and come back in index 1
		// of the AdaptiveDifficulty arrays.
		driver.saved().edit().putLong("win3", 3).putLong("total3", 4).commit();
		driver.tap("btn_start-en");
		driver.idle(0.6f);
		driver.tap("money50");
		driver.tap("btn_yes-en");
		// Destroying the activity ends this launch, so the next GameDriver has to read the values
		// back from storage.
		driver.controller.pause().stop().destroy();

		driver = new GameDriver();
		assertEquals(1100000, game.core.MainGame.money);
		assertEquals(3, AdaptiveDifficulty.winCounts[1]);
		assertEquals(4, AdaptiveDifficulty.playCounts[1]);
		driver.tap("btn_start-en");
		assertTrue(GameDriver.shows("YOUR MONEY:    1,100,000$"));
	}

	@Test
	public void pauseStopsTheGameAndResumeRestartsIt() {
		GameDriver driver = new GameDriver();
		com.badlogic.gdx.e.a.b_2 start = GameDriver.image("btn_start-en");
		driver.controller.pause();
		float scale = start.C();
		driver.idle(1);
		assertEquals(scale, start.C(), 0);

		driver.controller.resume();
		driver.idle(0.5f);
		assertNotEquals(scale, start.C(), 0);
		assertTrue(MainGame.platform.isRewardedReady());
		driver.tap("btn_start-en");
		assertTrue(app.screen.TableSetupScreen.current.s());
		driver.controller.pause().stop().destroy();
	}
}
