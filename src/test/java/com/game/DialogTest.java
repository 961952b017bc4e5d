/*
 * Works the leave and quit dialogs through GameDriver taps and the back key. The menu button's
 * dialog either closes again or exits to the start screen with the local hand emptied. Back at a
 * table leaves PauseScreen closed and the activity running, while back on the start screen opens
 * the quit dialog, whose yes finishes the activity.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.LocalPlayerSeat;
import app.screen.ExitConfirmScreen;
import app.screen.PauseScreen;
import app.screen.StartScreen;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
	@Test
	public void menuButtonOpensTheLeaveDialogThatContinuesOrExits() {
		GameDriver driver = new GameDriver();
		driver.openTable(2);
		driver.tap("btn_menu");
		assertTrue(ExitConfirmScreen.instance.s());
		assertTrue(GameDriver.shows("DO YOU WANT TO BACK TO MENU?"));
		driver.tap("btn_tieptuc-en");
		driver.idle(0.5f);
		assertFalse(ExitConfirmScreen.instance.s());
		assertFalse(StartScreen.instance.s());

		// A new game is dealt first, so the exit path starts with tiles in the local hand and the
		// size check at the end shows them cleared.
		driver.tap("btn_vanmoi-en");
		driver.tap("btn_menu");
		driver.tap("btn_thoat-en");
		driver.idle(5);
		assertTrue(StartScreen.instance.s());
		assertFalse(ExitConfirmScreen.instance.s());
		assertEquals(0, LocalPlayerSeat.instance.cardNames.size());
	}

	@Test
	public void backOnTheStartScreenAsksToQuitAndYesExits() {
		GameDriver driver = new GameDriver();
		driver.openTable(2);
		driver.pressBack();
		assertFalse(PauseScreen.instance.s());
		assertFalse(driver.activity.isFinishing());

		driver = new GameDriver();
		driver.pressBack();
		assertTrue(PauseScreen.instance.s());
		assertTrue(GameDriver.shows("DO YOU WANT TO QUIT THE GAME?"));
		assertNull(GameDriver.image("header_hettien-en"));
		driver.tap("btn_yes-en");
		assertTrue(driver.activity.isFinishing());
	}
}
