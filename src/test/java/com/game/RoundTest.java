/*
 * Plays whole rounds through GameDriver with stacked decks: twoPlayerRound opens a two-player
 * table and deals chosen hands and stock tiles, and then taps, drags and idle time move the turns
 * along. The checks cover the deal, playing by tap and by drag, drawing and passing, a round that
 * ends with both seats passing, the result screen's buttons and the payout by rank. Waits use idle
 * so that the deal and the bot's turn have run before the asserts.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import app.board.BoardScene;
import app.board.LocalPlayerSeat;
import app.board.PlayerSeat;
import app.board.Tile;
import app.board.TileDeck;
import app.screen.ResultScreen;
import app.screen.StartScreen;
import game.core.TurnManager;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	/**
	 * PLAYER opens with 6_6 and holds no other tile with a 3 to 6, so after its opening it cannot
	 * answer a 3 or a 6 end.
	 */
	private static final String[] PLAYER = {"6_6", "0_0", "0_1", "1_1", "0_2", "1_2", "2_2"};
	/** A bot hand without a 6. */
	private static final String[] STUCK_BOT = {"3_3", "3_4", "4_4", "3_5", "4_5", "5_5", "0_3"};

	/** Deals a two-player round: the player's tiles, the bot's, then the first stock tiles. */
	private static GameDriver twoPlayerRound(String[] player, String[] bot, String... stock) {
		GameDriver driver = new GameDriver();
		driver.openTable(2);
		// The deal alternates seats starting with the player, so player[i] lands at 2i, bot[i] at
		// 2i+1, and the stock tiles follow from 14.
		String[] order = new String[14 + stock.length];
		for (int i = 0; i < 7; i++) {
			order[2 * i] = player[i];
			order[2 * i + 1] = bot[i];
		}
		System.arraycopy(stock, 0, order, 14, stock.length);
		driver.deal(order);
		return driver;
	}

	private static PlayerSeat bot() {
		return TurnManager.instance.players.get(1);
	}

	private static com.badlogic.gdx.e.a.b_2 marker(String side) {
		// Reads the board's slot field by name, such as leftSlot or rightSlot.
		return GameDriver.field(BoardScene.instance, side + "Slot");
	}

	@Test
	public void newGameDealsSevenTilesEachAndSetsTheStockAside() {
		GameDriver driver = twoPlayerRound(PLAYER, new String[] {"3_6", "3_3", "3_4", "4_4", "3_5", "4_5", "5_5"});
		assertEquals(Arrays.asList(PLAYER), LocalPlayerSeat.instance.cardNames);
		assertEquals(7, bot().cardNames.size());
		// The player's tiles show their face texture, while the bot's 3_6 shows the back.
		for (String name : PLAYER) assertEquals(name, GameDriver.textureOf(TileDeck.findTile(name)));
		assertEquals("back", GameDriver.textureOf(TileDeck.findTile("3_6")));
		assertNotEquals(TileDeck.findTile("0_0").b(1), TileDeck.findTile("0_1").b(1), 1);
		Tile stock = TileDeck.findTile("2_6");
		assertEquals(60, stock.b(8), 0.01f);
		assertEquals(0.6f, stock.C(), 0.01f);
		assertTrue(TileDeck.findTile("0_1").F().I == 1);
	}

	@Test
	public void tapPlaysATouchedTileAndTheBotAnswersAfterThinking() {
		GameDriver driver = twoPlayerRound(PLAYER, new String[] {"3_6", "3_3", "3_4", "4_4", "3_5", "4_5", "5_5"});
		driver.tap(TileDeck.findTile("6_6"));
		assertArrayEquals(new int[] {6, 6}, BoardScene.instance.openEnds());
		assertFalse(LocalPlayerSeat.instance.cardNames.contains("6_6"));

		// At 1.5 s the bot still holds seven tiles; five more seconds let it play 3_6, leaving
		// ends 3 and 6.
		driver.idle(1.5f);
		assertEquals(7, bot().cardNames.size());
		driver.idle(5);
		assertEquals(6, bot().cardNames.size());
		assertArrayEquals(new int[] {3, 6}, BoardScene.instance.openEnds());
		// With no 3 or 6 left in hand, the player gets the draw button.
		assertNotNull(GameDriver.image("btn_bocbai-en"));
	}

	private static void assertArrayEquals(int[] expected, int[] actual) {
		org.junit.Assert.assertArrayEquals(expected, actual);
	}

	@Test
	public void dragHighPlaysAtTheNearerEndAndDragLowPutsTheTileBack() {
		GameDriver driver = twoPlayerRound(new String[] {"6_6", "3_6", "0_0", "0_1", "1_1", "0_2", "1_2"},
				new String[] {"3_3", "3_4", "4_4", "3_5", "4_5", "5_5", "2_3"});
		// With the stock empty, the bot, which holds no 6, cannot draw and passes once.
		GameDriver.emptyStock();
		driver.tap(TileDeck.findTile("6_6"));
		driver.idle(2);
		assertEquals(7, bot().cardNames.size());
		assertEquals(1, PlayerSeat.passCount);

		Tile tile = TileDeck.findTile("3_6");
		// Letting go at 540,300 plays nothing: 3_6 returns to the hand.
		driver.drag(tile, 540, 300);
		driver.idle(0.5f);
		assertTrue(LocalPlayerSeat.instance.cardNames.contains("3_6"));
		assertEquals(LocalPlayerSeat.instance.center.e, tile.c(1), 1);

		driver.touchDown(tile);
		// While the tile is pressed both end slots are checked; releasing at the right slot's
		// center joins 3_6 there, giving ends 6 and 3.
		assertTrue(marker("left").s() && marker("right").s());
		float[] right = marker("right").localToStage(marker("right").v() / 2, marker("right").w() / 2);
		driver.moveAndRelease(right[0], right[1]);
		assertArrayEquals(new int[] {6, 3}, BoardScene.instance.openEnds());
		assertFalse(LocalPlayerSeat.instance.cardNames.contains("3_6"));
	}

	@Test
	public void withNoFittingTileThePlayerDrawsThenPassesOnceTheStockIsEmpty() {
		GameDriver driver = twoPlayerRound(PLAYER, new String[] {"3_6", "3_3", "3_5", "4_4", "4_5", "5_5", "2_5"}, "3_4");
		driver.tap(TileDeck.findTile("6_6"));
		driver.idle(6);
		driver.tap("btn_bocbai-en");
		// The draw gives the first stock tile, 3_4, which fits the open 3 left by the bot's 3_6,
		// so the draw button goes away.
		assertTrue(LocalPlayerSeat.instance.cardNames.contains("3_4"));
		driver.idle(1);
		assertNull(GameDriver.image("btn_bocbai-en"));

		GameDriver.emptyStock();
		driver.tap(TileDeck.findTile("3_4"));
		driver.idle(6);
		driver.tap("btn_qualuot-en");
		assertEquals(1, PlayerSeat.passCount);
		assertNotNull(GameDriver.image("icon_qualuot-en"));
	}

	@Test
	public void aBotDrawsUntilATileFitsThenPlaysIt() {
		// The bot holds no 6: it draws 0_4, which fits neither end, then 5_6, reaching nine tiles,
		// and plays 5_6 to leave ends 5 and 6.
		GameDriver driver = twoPlayerRound(PLAYER, new String[] {"3_3", "3_4", "4_4", "3_5", "4_5", "5_5", "2_3"}, "0_4", "5_6");
		driver.tap(TileDeck.findTile("6_6"));
		driver.idle(3);
		assertEquals(9, bot().cardNames.size());
		driver.idle(5);
		assertEquals(8, bot().cardNames.size());
		assertArrayEquals(new int[] {5, 6}, BoardScene.instance.openEnds());
	}

	@Test
	public void roundEndsWhenEverySeatPassesAndTheFewestPointsWin() {
		GameDriver driver = twoPlayerRound(PLAYER, STUCK_BOT);
		// The last interstitial was shown more than two minutes ago.
		((GoogleServices) MainGame.platform).lastAdShownTime -= 121000;
		// Clearing the log first means only this round's analytics events are found.
		ShadowLog.clear();
		PlayerSeat broke = bot();
		String brokeName = broke.name;
		float x = broke.t(), y = broke.u();
		// The bot is left with 1000; after the round its seat must show a different name at the
		// same t() and u().
		broke.money = 1000;
		passToTheEnd(driver);

		assertEquals(25, LocalPlayerSeat.instance.points);
		// 51 is the pip total of STUCK_BOT: 6 + 7 + 8 + 8 + 9 + 10 + 3.
		assertEquals(51, broke.points);
		// The bot in second place pays one 5000 bet, so the stored 100000 becomes 105000.
		assertEquals(105000, driver.saved().getLong("money", 0));
		assertEquals(1, driver.saved().getLong("win2", 0));
		assertEquals(1, driver.saved().getLong("total2", 0));
		assertTrue(ResultScreen.current.s());
		assertNotNull(GameDriver.image("title_thang-en"));
		assertNotNull(GameDriver.image("icon_crown"));
		assertNotEquals(brokeName, broke.name);
		assertEquals(x, broke.t(), 0.01f);
		assertEquals(y, broke.u(), 0.01f);
		assertTrue(logged("level_complete_info"));
		assertTrue(logged("winrate"));
		assertTrue(logged("fullscreenshow"));
	}

	private static boolean logged(String event) {
		// Matches any FirebaseAnalytics log line that starts with the event name.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics"))
			if (item.msg.startsWith(event)) return true;
		return false;
	}

	/** With the stock empty, the player opens with 6_6, the stuck bot passes, then the player passes. */
	private static void passToTheEnd(GameDriver driver) {
		// The stock is emptied first, so neither seat can draw and both have to pass.
		GameDriver.emptyStock();
		driver.tap(TileDeck.findTile("6_6"));
		driver.idle(2);
		driver.tap("btn_qualuot-en");
		driver.idle(6);
	}

	private static GameDriver finishedRound() {
		GameDriver driver = twoPlayerRound(PLAYER, STUCK_BOT);
		passToTheEnd(driver);
		return driver;
	}

	@Test
	public void resultScreenStartsANewGameOrExits() {
		GameDriver driver = finishedRound();
		driver.tap("btn_vanmoi-en");
		driver.idle(5);
		assertFalse(ResultScreen.current.s());
		assertEquals(7, LocalPlayerSeat.instance.cardNames.size());

		driver = finishedRound();
		driver.tap("btn_thoat-en");
		assertFalse(game.core.MainGame.running);
		assertTrue(StartScreen.instance.s());
		driver.idle(0.5f);
		assertFalse(ResultScreen.current.s());

		driver = finishedRound();
		// At 14999 the new-game button returns to the start screen instead of dealing.
		LocalPlayerSeat.instance.money = 14999;
		driver.tap("btn_vanmoi-en");
		assertTrue(StartScreen.instance.s());
	}

	@Test
	public void rankingSortsByPointsAndEachPlacePaysItsPlaceTimesTheBet() {
		GameDriver driver = new GameDriver();
		driver.openTable(4);
		// The hands from this random deal are replaced below, so only the rigged hands count.
		driver.deal();
		List<PlayerSeat> seats = TurnManager.instance.players;
		PlayerSeat local = seats.get(0), low = seats.get(1), mid = seats.get(2), high = seats.get(3);
		local.cardNames.clear();
		local.cardNames.addAll(Arrays.asList("0_1", "1_1"));
		low.cardNames.clear();
		low.cardNames.addAll(Arrays.asList("0_0"));
		mid.cardNames.clear();
		mid.cardNames.addAll(Arrays.asList("6_6", "0_2"));
		high.cardNames.clear();
		high.cardNames.addAll(Arrays.asList("5_6", "4_6"));
		long lowMoney = low.money, midMoney = mid.money, highMoney = high.money;

		TurnManager.instance.endGame();
		driver.idle(4);
		// Expected payout: low pays 1, mid 2 and high 3 times the 5000 bet, and the local seat
		// collects the total of 6 x 5000 = 30000.
		assertEquals(Arrays.asList(local, low, mid, high), TurnManager.instance.players);
		assertEquals(100000 + 6 * 5000, game.core.MainGame.money);
		assertEquals(lowMoney - 5000, low.money);
		assertEquals(midMoney - 10000, mid.money);
		assertEquals(highMoney - 15000, high.money);
		assertEquals(-15000, high.lastBet);
		assertEquals(30000, local.lastBet);
	}
}
