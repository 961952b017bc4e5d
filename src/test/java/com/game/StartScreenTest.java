/*
 * Drives the start screen through GameDriver: Play, sound, language and leaderboard buttons, plus
 * the WobbleAction move mode, AdScreen, and the top-up given on returning with little money. The
 * leaderboard checks read the activity requests that Robolectric records, and sign-in results are
 * fed back with receiveResult.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import CalmeVo.WobbleAction;
import app.screen.AdScreen;
import app.screen.StartScreen;
import app.screen.TableSetupScreen;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
	@Test
	public void playOpensTheTableSetup() {
		GameDriver game = new GameDriver();
		game.tap("btn_start-en");
		assertTrue(TableSetupScreen.current.s());
	}

	@Test
	public void wobbleInMoveModeMovesItsTargetAndLeavesItsScale() {
		new GameDriver();
		com.badlogic.gdx.e.a.b.b_2 logo = GameDriver.image("logo");
		// Run at time 0, move mode sets the logo's u() to 300 and leaves C() at 1.
		new WobbleAction(logo, WobbleAction.AnimType.move, 100, 300, 90, StartScreen.instance).a(0);
		assertEquals(300, logo.u(), 0.01f);
		assertEquals(1, logo.C(), 0.01f);
	}

	/** The in-game leaderboard screen that the WebGL build opens. */
	@Test
	public void theAdScreenShows() {
		new GameDriver();
		// AdScreen is built and shown by hand rather than through a button.
		AdScreen screen = new AdScreen();
		screen.show();
		assertTrue(screen.s());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		GameDriver game = new GameDriver();
		// Each tap swaps the button image and stops or restarts the background music read from the
		// asset manager.
		game.tap("btn_soundon");
		assertNotNull(GameDriver.image("btn_soundoff"));
		assertFalse(GameDriver.music().isPlaying());

		game.tap("btn_soundoff");
		assertNotNull(GameDriver.image("btn_soundon"));
		assertTrue(GameDriver.music().isPlaying());
	}

	@Test
	public void languageButtonCyclesAndTheChoiceIsRestored() {
		GameDriver game = new GameDriver();
		// The language button cycles en, vi, id and back to en, and the start button's texture
		// follows the language.
		game.tap("btn-en");
		assertNotNull(GameDriver.image("btn_start-vi"));
		assertNull(GameDriver.image("btn_start-en"));
		game.tap("btn_start-vi");
		assertTrue(GameDriver.shows("2 NGƯỜI CHƠI"));

		// The relaunch starts in vi, so the choice was stored.
		GameDriver relaunched = new GameDriver();
		assertNotNull(GameDriver.image("btn_start-vi"));
		relaunched.tap("btn-vi");
		relaunched.tap("btn-id");
		assertNotNull(GameDriver.image("btn_start-en"));
	}

	/** Taps the leaderboard button while signed out; the sign-in screen is asked for. */
	private static ShadowActivity.IntentForResult tapLeaderboardSignedOut(GameDriver game) {
		game.tap("btn_leaderboard-en");
		ShadowActivity.IntentForResult signIn = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(9001, signIn.requestCode);
		return signIn;
	}

	@Test
	public void leaderboardSignsInFirstThenOpens() {
		GameDriver game = new GameDriver();
		ShadowActivity.IntentForResult signIn = tapLeaderboardSignedOut(game);
		ShadowActivity activity = shadowOf(game.activity);

		// A successful sign-in result leads straight to the leaderboard request with
		// ACTION_SHOW_LEADERBOARD.
		activity.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, "ana"));
		game.idle(0.1f);
		ShadowActivity.IntentForResult board = activity.getNextStartedActivityForResult();
		assertEquals(9004, board.requestCode);
		assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARD, board.intent.getAction());

		// Once signed in, a tap opens the leaderboard with no second sign-in request.
		game.tap("btn_leaderboard-en");
		assertEquals(9004, activity.getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void failedSignInShowsADialog() {
		GameDriver game = new GameDriver();
		ShadowActivity.IntentForResult signIn = tapLeaderboardSignedOut(game);
		ShadowActivity activity = shadowOf(game.activity);
		// A cancelled sign-in shows an alert dialog and starts nothing further.
		activity.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertNull(activity.getNextStartedActivityForResult());
	}

	@Test
	public void aBalanceUnder30KIsToppedUpOnReturn() {
		GameDriver game = new GameDriver();
		// 20000 is stored before a relaunch so that the game starts with it; leaving a table then
		// adds 30000, giving 50000.
		game.saved().edit().putLong("money", 20000).commit();
		game = new GameDriver();
		game.openTable(2);
		game.tap("btn_menu");
		game.tap("btn_thoat-en");
		game.idle(0.5f);

		assertTrue(GameDriver.shows("YOU JUST RECEIVED 30K"));
		assertEquals(50000, game.saved().getLong("money", 0));
	}
}
