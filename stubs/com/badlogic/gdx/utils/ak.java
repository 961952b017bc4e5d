package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for libGDX's Timer: tasks run once on the game's loop, after their delay in game
 * time. The backend advances the clock each frame.
 */
public class ak {
	private static final List<a_2> tasks = new ArrayList<>();
	private static float clock;

	/** Stand-in for Timer.Task. */
	public abstract static class a_2 implements Runnable {
		private float dueTime;

		/** cancel() */
		public void a() {
			tasks.remove(this);
		}
	}

	/** schedule(task, delaySeconds) */
	public static a_2 b(a_2 task, float delaySeconds) {
		task.dueTime = clock + delaySeconds;
		// A pending task scheduled again runs twice here, while libGDX's Timer throws.
		tasks.add(task);
		return task;
	}

	/** Moves the game clock on and runs the tasks that are due, earliest first. */
	public static void advance(float delta) {
		clock += delta;
		List<a_2> due = new ArrayList<>();
		for (a_2 task : tasks) if (task.dueTime <= clock) due.add(task);
		due.sort(Comparator.comparingDouble(task -> task.dueTime));
		for (a_2 task : due) {
			// A task cancelled by an earlier one in this frame does not run.
			if (tasks.remove(task)) task.run();
		}
	}

	/** Drops every task, as the engine does when its application is disposed. */
	public static void clear() {
		tasks.clear();
	}
}
