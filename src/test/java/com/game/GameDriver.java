package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector3;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import CalmeVo.StageManager;
import app.screen.LoadingScreen;

/** Launches the game and works it as a player does: taps, drags and the back key. */
public class GameDriver {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;

	public GameDriver() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		for (int i = 0; i < 100 && (LoadingScreen.instance == null || LoadingScreen.instance.s()); i++) idle(0.1f);
		idle(0.5f);
	}

	public void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static com.badlogic.gdx.e.a.h stage() {
		try {
			Field field = StageManager.class.getDeclaredField("stage");
			field.setAccessible(true);
			return (com.badlogic.gdx.e.a.h) field.get(StageManager.instance);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen point of a point in the actor's own coordinates. */
	public float[] screenPoint(com.badlogic.gdx.e.a.b_2 actor, float localX, float localY) {
		float[] stagePoint = actor.localToStage(localX, localY);
		com.badlogic.gdx.utils.c.a_2 viewport = stage().f();
		Vector3 point = viewport.getCamera().project(new Vector3(stagePoint[0], stagePoint[1], 0), viewport.getScreenX(),
				viewport.getScreenY(), viewport.getScreenWidth(), viewport.getScreenHeight());
		return new float[] {point.x, com.badlogic.gdx.g.b.c() - point.y};
	}

	public float[] screenCenter(com.badlogic.gdx.e.a.b_2 actor) {
		return screenPoint(actor, actor.v() / 2, actor.w() / 2);
	}

	private void touch(int action, float[] point) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, point[0], point[1], 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(com.badlogic.gdx.e.a.b_2 actor) {
		float[] point = screenCenter(actor);
		touch(MotionEvent.ACTION_DOWN, point);
		touch(MotionEvent.ACTION_UP, point);
		idle(0.1f);
	}

	/** Presses on the actor, drags to the stage point and lets go there. */
	public void drag(com.badlogic.gdx.e.a.b_2 actor, float stageX, float stageY) {
		touch(MotionEvent.ACTION_DOWN, screenCenter(actor));
		float[] end = screenPoint(stage().getRoot(), stageX, stageY);
		touch(MotionEvent.ACTION_MOVE, end);
		touch(MotionEvent.ACTION_UP, end);
		idle(0.1f);
	}

	public void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05f);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.6f);
	}
}
