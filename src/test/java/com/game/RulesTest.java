/*
 * Checks the board and hint rules on a launched two-player table: twoPlayerTable returns the bot
 * seat, hand() replaces a seat's tiles, and board() rebuilds the chain by playing each tile on the
 * left. The checks cover open ends, MatchRules.matchPips and findMove, the hint each Tier picks,
 * the tier chosen from stored win rates, and config numbers with their defaults.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.board.BoardScene;
import app.board.LocalPlayerSeat;
import app.board.PlayerSeat;
import app.board.TileDeck;
import app.match.AdaptiveDifficulty;
import app.match.AdaptiveDifficulty.Tier;
import app.match.MatchRules;
import game.core.TurnManager;

/** The rules the jobs rest on, through the launched game's own objects. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private static PlayerSeat twoPlayerTable() {
		new GameDriver().openTable(2);
		return TurnManager.instance.players.get(1);
	}

	private static void hand(PlayerSeat seat, String... tiles) {
		seat.cardNames.clear();
		seat.cardNames.addAll(Arrays.asList(tiles));
	}

	private static void board(String... tiles) {
		BoardScene.instance.reset();
		for (String tile : tiles) BoardScene.instance.playLeft(TileDeck.findTile(tile));
	}

	@Test
	public void openEndsFollowTheTilesThatJoin() {
		twoPlayerTable();
		board();
		// An empty board has no open ends, accepts any tile and gives -1 for it.
		assertNull(BoardScene.instance.openEnds());
		assertTrue(BoardScene.instance.canPlay("0_1"));
		assertEquals(-1, BoardScene.instance.openEndValue("0_1"));

		board("3_5");
		assertArrayEquals(new int[] {3, 5}, BoardScene.instance.openEnds());
		// 3_5 leaves 3 and 5; 5_6 joins the 5, leaving 3 and 6; 1_3 joins the 3, leaving 1 and 6.
		board("3_5", "5_6", "1_3");
		assertArrayEquals(new int[] {1, 6}, BoardScene.instance.openEnds());
		assertTrue(BoardScene.instance.canPlay("2_6"));
		assertFalse(BoardScene.instance.canPlay("2_4"));
		// 2_6 joins the 6 and leaves its 2 open, which is the value returned; 2_4 fits neither end
		// and gives -2.
		assertEquals(2, BoardScene.instance.openEndValue("2_6"));
		assertEquals(-2, BoardScene.instance.openEndValue("2_4"));
	}

	@Test
	public void matchPipsAndFindMove() {
		PlayerSeat bot = twoPlayerTable();
		// The result is the tile's other pip in place of the matched end, followed by the
		// untouched end: {2,5} on {5,3} matches the 5 and gives {2,3}.
		assertArrayEquals(new int[] {2, 3}, MatchRules.matchPips(new int[] {2, 5}, new int[] {5, 3}));
		assertArrayEquals(new int[] {2, 3}, MatchRules.matchPips(new int[] {5, 2}, new int[] {5, 3}));
		assertArrayEquals(new int[] {2, 5}, MatchRules.matchPips(new int[] {3, 2}, new int[] {5, 3}));
		assertArrayEquals(new int[] {4, 3}, MatchRules.matchPips(new int[] {4, 5}, new int[] {5, 3}));
		assertNull(MatchRules.matchPips(new int[] {0, 1}, new int[] {5, 3}));

		hand(LocalPlayerSeat.instance, "2_5");
		hand(bot, "3_4", "1_2");
		// With no ends the bot's findMove is empty; on ends 1 and 6 it names 1_2 when the flag is
		// true and ok when it is false.
		assertEquals("", MatchRules.findMove(null, bot, true));
		assertEquals("1_2", MatchRules.findMove(new int[] {1, 6}, bot, true));
		assertEquals("ok", MatchRules.findMove(new int[] {1, 6}, bot, false));
		assertEquals("ok", MatchRules.findMove(new int[] {5, 6}, LocalPlayerSeat.instance, true));
		hand(LocalPlayerSeat.instance, "4_4");
		// The local hand changes the result too: once it is 4_4, the bot's call on the same ends
		// gives an empty string.
		assertEquals("", MatchRules.findMove(new int[] {1, 6}, bot, true));
	}

	@Test
	public void eachTierPicksItsOwnHint() {
		PlayerSeat bot = twoPlayerTable();
		board("1_6");
		hand(LocalPlayerSeat.instance, "3_4", "2_5");
		hand(bot, "6_6", "1_3", "1_2");
		assertEquals("1_3", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Easy));
		assertEquals("6_6", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Normal));
		// Normal follows hand order here: with 6_6 first it gives 6_6, and with 1_3 first it gives
		// 1_3.
		hand(bot, "1_3", "6_6");
		assertEquals("1_3", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Normal));
		assertEquals("6_6", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Hard));
		hand(LocalPlayerSeat.instance, "3_4", "2_5", "5_5");
		hand(bot, "1_3", "1_2", "5_6", "0_4");
		assertEquals("5_6", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Hard));
		hand(bot, "0_4");
		assertEquals("", MatchRules.pickHint(bot, LocalPlayerSeat.instance, Tier.Easy));
	}

	@Test
	public void tierFollowsTheStoredWinRateAndRoundsAreCounted() {
		GameDriver driver = new GameDriver();
		// 1 win in 4 stored rounds is 25% and gives Easy, while 2 and 3 wins give Normal and Hard;
		// index 0 holds the two-player counts.
		driver.saved().edit().putLong("win2", 1).putLong("total2", 4).commit();
		driver = new GameDriver();
		driver.openTable(2);
		assertEquals(Tier.Easy, AdaptiveDifficulty.currentTier());
		AdaptiveDifficulty.winCounts[0] = 2;
		assertEquals(Tier.Normal, AdaptiveDifficulty.currentTier());
		AdaptiveDifficulty.winCounts[0] = 3;
		assertEquals(Tier.Hard, AdaptiveDifficulty.currentTier());
		AdaptiveDifficulty.playCounts[0] = 0;
		assertEquals(Tier.Easy, AdaptiveDifficulty.currentTier());

		// playCounts[0] was zeroed, so one counted round stores total2 as 1, while the loss leaves
		// the 3 wins in win2.
		AdaptiveDifficulty.startRound();
		AdaptiveDifficulty.endRound(false);
		assertEquals(1, driver.saved().getLong("total2", 0));
		assertEquals(3, driver.saved().getLong("win2", 0));
	}

	@Test
	public void gainComesFromTheConfigOrElseTheDefault() {
		new GameDriver();
		// thinkTime and winningRate4 come from the config, and an unknown key returns its default,
		// 7.5.
		assertEquals(2.0, MainGame.platform.getConfigNumber("thinkTime", 9), 0);
		assertEquals(0.25, MainGame.platform.getConfigNumber("winningRate4", 9), 0);
		assertEquals(7.5, MainGame.platform.getConfigNumber("noSuchKey", 7.5), 0);
	}
}
