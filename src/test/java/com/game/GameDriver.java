package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector3;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import CalmeVo.StageManager;
import CalmeVo.Translator;
import app.board.Tile;
import app.board.TileDeck;
import app.screen.LoadingScreen;

/** Launches the game and works it as a player does: taps, drags and the back key. */
public class GameDriver {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;

	public GameDriver() {
		// setup runs the activity up to resumed, so the game has been launched when this returns.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		// Waits in 0.1 s steps, at most 100 times (10 s), until the loading screen exists and is
		// no longer s(). The extra half second lets the start screen settle.
		for (int i = 0; i < 100 && (LoadingScreen.instance == null || LoadingScreen.instance.s()); i++) idle(0.1f);
		idle(0.5f);
	}

	/** The shown image whose texture has this name; null when none shows. */
	public static com.badlogic.gdx.e.a.b.b_2 image(String textureName) {
		return find(stage().getRoot(), textureName);
	}

	private static com.badlogic.gdx.e.a.b.b_2 find(com.badlogic.gdx.e.a.b_2 actor, String textureName) {
		// An actor that fails s() is skipped along with all its children.
		if (!actor.s()) return null;
		if (actor instanceof com.badlogic.gdx.e.a.b.b_2 && textureName.equals(textureOf(actor))) return (com.badlogic.gdx.e.a.b.b_2) actor;
		if (!(actor instanceof com.badlogic.gdx.e.a.e_2)) return null;
		com.badlogic.gdx.utils.a_2<com.badlogic.gdx.e.a.b_2> children = ((com.badlogic.gdx.e.a.e_2) actor).L();
		// Searches from the last child back, so of several matches the last one is returned.
		for (int i = children.b - 1; i >= 0; i--) {
			com.badlogic.gdx.e.a.b.b_2 found = find(children.a(i), textureName);
			if (found != null) return found;
		}
		return null;
	}

	/** The name of the texture an image shows, without folder and extension. */
	public static String textureOf(com.badlogic.gdx.e.a.b_2 image) {
		com.badlogic.gdx.e.a.c.c_2 drawable = ((com.badlogic.gdx.e.a.b.b_2) image).getDrawable();
		// Only drawables of this kind have a texture path; any other drawable gives null.
		if (!(drawable instanceof com.badlogic.gdx.e.a.c.i)) return null;
		String path = ((com.badlogic.gdx.e.a.c.i) drawable).getRegion().getTexture().getPath();
		// For example, "ui/btn_start-en.png" gives "btn_start-en".
		return path == null ? null : path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
	}

	public void tap(String textureName) {
		com.badlogic.gdx.e.a.b.b_2 image = image(textureName);
		if (image == null) throw new AssertionError("No " + textureName + " shows");
		tap(image);
	}

	/** True when a shown label has this text. */
	public static boolean shows(String text) {
		return showsLabel(stage().getRoot(), text);
	}

	private static boolean showsLabel(com.badlogic.gdx.e.a.b_2 actor, String text) {
		if (!actor.s()) return false;
		// A label ends the search on its branch; its children are never looked at.
		if (actor instanceof com.badlogic.gdx.e.a.b.c_2) return text.equals(((com.badlogic.gdx.e.a.b.c_2) actor).getText());
		if (!(actor instanceof com.badlogic.gdx.e.a.e_2)) return false;
		for (com.badlogic.gdx.e.a.b_2 child : ((com.badlogic.gdx.e.a.e_2) actor).L()) if (showsLabel(child, text)) return true;
		return false;
	}

	/** Taps Play, sets the player count with the selector's arrow and taps Create table. */
	public void openTable(int players) {
		// Button textures carry the language code, so the current language picks the one that
		// shows.
		tap("btn_start-" + Translator.currentLanguage());
		idle(0.6f);
		// The selector starts at two players, and each arrow tap adds one.
		for (int count = 2; count < players; count++) tap("arrowRight");
		tap("btn_taoban-" + Translator.currentLanguage());
		idle(0.6f);
	}

	/**
	 * Taps the new-game button, then stacks the shuffled deck so that these tiles come first
	 * (dealt round the seats in turn from the player), and waits for the deal and the first turn.
	 */
	public void deal(String... firstTiles) {
		tap("btn_vanmoi-" + Translator.currentLanguage());
		// The deck is reordered only after the tap, so the tap must leave the deal itself to run
		// later, during the idle below.
		List<Tile> tiles = field(TileDeck.instance, "tiles");
		// Walking backwards and moving each tile to the front keeps the given order: for A, B, C,
		// first C goes to the front, then B, then A.
		for (int i = firstTiles.length - 1; i >= 0; i--) {
			Tile tile = TileDeck.findTile(firstTiles[i]);
			tiles.remove(tile);
			tiles.add(0, tile);
		}
		idle(5);
	}

	/** Moves the draw position past the last tile, as if the stock had been drawn. */
	public static void emptyStock() {
		try {
			// The field is private, so it is set by reflection.
			Field field = TileDeck.class.getDeclaredField("drawIndex");
			field.setAccessible(true);
			field.setInt(TileDeck.instance, 28);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the object's own class, not its superclasses. A
			// missing field fails the test as an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static com.badlogic.gdx.b.FileMusic music() {
		com.badlogic.gdx.a.e_2 assets = field(CalmeVo.Loader.instance, "assets");
		// The music is looked up by the same path it was loaded with.
		return (com.badlogic.gdx.b.FileMusic) assets.a("Musics/bgMusic.wav", com.badlogic.gdx.b.a_2.class);
	}

	public SharedPreferences saved() {
		return activity.getSharedPreferences("Save", Context.MODE_PRIVATE);
	}

	public void idle(float seconds) {
		// Time moves on the paused main looper; fractions of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static com.badlogic.gdx.e.a.h stage() {
		return field(StageManager.instance, "stage");
	}

	/** The screen point of a point in the actor's own coordinates. */
	public float[] screenPoint(com.badlogic.gdx.e.a.b_2 actor, float localX, float localY) {
		float[] stagePoint = actor.localToStage(localX, localY);
		com.badlogic.gdx.utils.c.a_2 viewport = stage().f();
		Vector3 point = viewport.getCamera().project(new Vector3(stagePoint[0], stagePoint[1], 0), viewport.getScreenX(),
				viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
		// project measures y from the bottom while touch events measure it from the top, so y is
		// flipped.
		return new float[] {point.x, com.badlogic.gdx.g.b.c() - point.y};
	}

	public float[] screenCenter(com.badlogic.gdx.e.a.b_2 actor) {
		return screenPoint(actor, actor.v() / 2, actor.w() / 2);
	}

	private void touch(int action, float[] point) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
		activity.dispatchTouchEvent(event);
		// obtain takes the event from a shared pool, so it is handed back once dispatched.
		event.recycle();
	}

	public void tap(com.badlogic.gdx.e.a.b_2 actor) {
		float[] point = screenCenter(actor);
		touch(MotionEvent.ACTION_DOWN, point);
		touch(MotionEvent.ACTION_UP, point);
		// The short idle lets the tap's handlers run before the caller checks.
		idle(0.1f);
	}

	public void touchDown(com.badlogic.gdx.e.a.b_2 actor) {
		touch(MotionEvent.ACTION_DOWN, screenCenter(actor));
	}

	/** Drags the pressed pointer to the stage point and lets go there. */
	public void moveAndRelease(float stageX, float stageY) {
		// In the root's own coordinates, a point is the stage point itself.
		float[] end = screenPoint(stage().getRoot(), stageX, stageY);
		touch(MotionEvent.ACTION_MOVE, end);
		touch(MotionEvent.ACTION_UP, end);
		idle(0.1f);
	}

	/** Presses on the actor, drags to the stage point and lets go there. */
	public void drag(com.badlogic.gdx.e.a.b_2 actor, float stageX, float stageY) {
		touchDown(actor);
		moveAndRelease(stageX, stageY);
	}

	public void pressBack() {
		// Down and up are sent apart, with a short wait between them, as a real key press would
		// be.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05f);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.6f);
	}
}
