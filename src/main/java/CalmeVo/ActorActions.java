/*
 * Static helpers that each build one object from a com.badlogic.gdx.e.a.a.a_2 factory method,
 * using the given duration and tween, and pass it to the actor's a method. When onFinish is
 * non-null, the color, scale and rotate helpers first pass the object and onFinish to a new
 * com.badlogic.gdx.e.a.a.i. animateCounter builds a callback that calls animateCounter again.
 */
package CalmeVo;

import app.match.CompactNumber;

public class ActorActions {
	public static void addColorAction(com.badlogic.gdx.e.a.b_2 actor, com.badlogic.gdx.graphics.b_2 color, float duration, com.badlogic.gdx.math.d_2 tween, com.badlogic.gdx.e.a.a_2 onFinish) {
		com.badlogic.gdx.e.a.a.b_2 action = com.badlogic.gdx.e.a.a.a_2.a(color, duration, tween);
		if(onFinish == null) {
			actor.a(action);
		} else {
			actor.a(new com.badlogic.gdx.e.a.a.i(action, onFinish));
		}
	}

	public static void addMoveTo(com.badlogic.gdx.e.a.b_2 actor, float x, float y, int align, float duration, com.badlogic.gdx.math.d_2 tween, com.badlogic.gdx.e.a.a_2 onFinish) {
		com.badlogic.gdx.e.a.a_2 action = com.badlogic.gdx.e.a.a.a_2.a(x, y, align, duration, tween);
		// action is declared as a_2 so it can hold what the two-argument factory overload returns;
		// this helper uses that overload, not an i instance.
		if(onFinish != null) action = com.badlogic.gdx.e.a.a.a_2.a(action, onFinish);

		actor.a(action);
	}

	public static void addScaleTo(com.badlogic.gdx.e.a.b_2 actor, float x, float y, float duration, com.badlogic.gdx.math.d_2 tween, com.badlogic.gdx.e.a.a_2 onFinish) {
		com.badlogic.gdx.e.a.a.h action = com.badlogic.gdx.e.a.a.a_2.a(x, y, duration, tween);
		if(onFinish == null) {
			actor.a(action);
		} else {
			actor.a(new com.badlogic.gdx.e.a.a.i(action, onFinish));
		}
	}

	public static void addRotateTo(com.badlogic.gdx.e.a.b_2 actor, float rotation, float duration, com.badlogic.gdx.math.d_2 tween, com.badlogic.gdx.e.a.a_2 onFinish) {
		com.badlogic.gdx.e.a.a.g action = com.badlogic.gdx.e.a.a.a_2.a(rotation, duration, tween);
		if(onFinish == null) {
			actor.a(action);
		} else {
			actor.a(new com.badlogic.gdx.e.a.a.i(action, onFinish));
		}
	}

	//counts the label up by amount after each delay until target is reached
	public static void animateCounter(com.badlogic.gdx.e.a.b.c_2 label, String symbol, long count, long target, long amount, float duration) {
		// Each run sets the label to count, then either stops at target or calls animateCounter
		// with count + amount and the same duration. Example: count 0, target 25, amount 10 shows
		// 0, 10, 20, then 30, which is replaced at once by 25. amount must be positive or target
		// is never reached.
		com.badlogic.gdx.e.a.a_2 action = com.badlogic.gdx.e.a.a.a_2.a(duration, new com.badlogic.gdx.e.a.a_2() {
			@Override
			public boolean a(float delta) {
				label.a(symbol + CompactNumber.abbreviate(count));

				if(count >= target) {
					label.a(symbol + CompactNumber.abbreviate(target));

					return true;
				}

				animateCounter(label, symbol, count + amount, target, amount, duration);
				return true;
			}
		});

		label.a(action);
	}
}
