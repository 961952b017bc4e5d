/*
 * Robolectric tests that drive the table-setup screen with GameDriver taps and idle time, then
 * check the text shown, where the chip overlay sits, the selected bet, the seated players and the
 * saved balance. Every test but the formatting one reaches the screen by tapping btn_start-en.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import app.screen.TableSetupScreen;
import game.core.TurnManager;

@RunWith(RobolectricTestRunner.class)
public class TableSetupTest {
	/**
	 * Passes when both images give the same values at alignment 1 on each axis, within 0.01; the
	 * tests use it to check which chip the overlay is on.
	 */
	private static void assertCentredOn(String image, String target) {
		assertEquals(GameDriver.image(target).b(1), GameDriver.image(image).b(1), 0.01f);
		assertEquals(GameDriver.image(target).c(1), GameDriver.image(image).c(1), 0.01f);
	}

	@Test
	public void selectorWrapsAndCreateTableSeatsThatManyWithTheBet() {
		GameDriver driver = new GameDriver();
		driver.tap("btn_start-en");
		driver.idle(0.6f);
		assertTrue(GameDriver.shows("YOUR MONEY:    100,000$"));
		assertTrue(GameDriver.shows("2 PLAYER"));
		// From 2, left wraps round to 4 and right from 4 wraps back to 2, so the count runs from 2
		// to 4 and ends here on 3.
		driver.tap("arrowLeft");
		assertTrue(GameDriver.shows("4 PLAYER"));
		driver.tap("arrowRight");
		assertTrue(GameDriver.shows("2 PLAYER"));
		driver.tap("arrowRight");
		assertTrue(GameDriver.shows("3 PLAYER"));

		driver.tap("money20");
		assertCentredOn("money_overlay", "money20");
		// Creating the table seats the 3 chosen players and keeps the 20,000 bet of the money20
		// chip.
		driver.tap("btn_taoban-en");
		assertEquals(3, TurnManager.instance.players.size());
		assertEquals(20000, TableSetupScreen.current.getSelectedBet());
	}

	@Test
	public void aBetFromAnEarlierVisitGivesWayToTheFirstChipOnTheNext() {
		GameDriver driver = new GameDriver();
		driver.tap("btn_start-en");
		driver.idle(0.6f);
		driver.tap("money20");
		driver.tap("btn_taoban-en");
		driver.idle(0.6f);
		// After a round at 20,000, a new game, the menu and exit lead back to the start screen.
		driver.tap("btn_vanmoi-en");
		driver.tap("btn_menu");
		driver.tap("btn_thoat-en");
		driver.idle(5);
		driver.tap("btn_start-en");
		driver.idle(0.6f);
		// The earlier 20,000 bet is not kept; the overlay and the bet are back on the 5,000 chip.
		assertCentredOn("money_overlay", "money5");
		assertEquals(5000, TableSetupScreen.current.getSelectedBet());
	}

	@Test
	public void aBetOverAThirdOfTheBalanceIsRefusedWithTheWarning() {
		GameDriver driver = new GameDriver();
		((GoogleServices) MainGame.platform).videoReady = false;
		driver.tap("btn_start-en");
		driver.idle(0.6f);
		// 50,000 is more than a third of the starting 100,000 (about 33,333), so the chip is
		// refused and 5,000 stays selected.
		driver.tap("money50");
		assertTrue(GameDriver.shows("YOU DONT HAVE ENOUGH MONEY TO PLAY!"));
		assertCentredOn("money_overlay", "money5");
		assertEquals(5000, TableSetupScreen.current.getSelectedBet());

		driver.idle(1.2f);
		assertFalse(GameDriver.shows("YOU DONT HAVE ENOUGH MONEY TO PLAY!"));
		// Exactly three times the bet (3 × 20,000 = 60,000) is enough, and 59,999 is not.
		game.core.MainGame.money = 60000;
		driver.tap("money20");
		assertEquals(20000, TableSetupScreen.current.getSelectedBet());
		game.core.MainGame.money = 59999;
		driver.tap("money20");
		assertTrue(GameDriver.shows("YOU DONT HAVE ENOUGH MONEY TO PLAY!"));
	}

	@Test
	public void aReadyVideoIsOfferedAndPaysOneMillion() {
		GameDriver driver = new GameDriver();
		driver.pressBack();
		driver.tap("btn_no-en");
		driver.idle(0.5f);
		driver.tap("btn_start-en");
		driver.tap("money50");
		assertTrue(GameDriver.shows("WATCH VIDEO TO GET 1M"));
		assertNotNull(GameDriver.image("header_hettien-en"));

		// Accepting adds 1,000,000 to the 100,000 balance; the total is saved under the key money
		// and shown grouped.
		driver.tap("btn_yes-en");
		assertEquals(1100000, driver.saved().getLong("money", 0));
		assertTrue(GameDriver.shows("YOUR MONEY:    1,100,000$"));
	}

	@Test
	public void moneyIsGroupedInThrees() throws Exception {
		new GameDriver();
		// formatMoney is private, so it is reached by reflection and run on
		// TableSetupScreen.current.
		Method format = TableSetupScreen.class.getDeclaredMethod("formatMoney", long.class);
		format.setAccessible(true);
		// Commas split the digits into threes from the right, so 950 gets none and 1000 gives
		// 1,000.
		assertEquals("0", format.invoke(TableSetupScreen.current, 0L));
		assertEquals("950", format.invoke(TableSetupScreen.current, 950L));
		assertEquals("1,000", format.invoke(TableSetupScreen.current, 1000L));
		assertEquals("12,345,678", format.invoke(TableSetupScreen.current, 12345678L));
	}
}
