package com.badlogic.gdx.e.a;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libGDX's Stage: a root group, and the input processor the backend feeds. A touch
 * goes to the hit actor, then to each ancestor up to the root; a listener whose touchDown returns
 * true gets that pointer's drag and up events.
 */
public class h extends InputAdapter {
	private final com.badlogic.gdx.utils.c.a_2 viewport;
	private final e_2 root = new e_2();
	private final List<Focus> focuses = new ArrayList<>();

	private static class Focus {
		final g listener;
		final b_2 listenerActor;
		final f_2 event;
		final int pointer;

		Focus(g listener, b_2 listenerActor, f_2 event, int pointer) {
			this.listener = listener;
			this.listenerActor = listenerActor;
			this.event = event;
			this.pointer = pointer;
		}
	}

	public h(com.badlogic.gdx.utils.c.a_2 viewport) {
		this.viewport = viewport;
	}

	/** addActor(actor) */
	public void b(b_2 actor) {
		root.d(actor);
	}

	/** addListener(listener): listens on the root, so it hears every touch. */
	public boolean a(g listener) {
		return root.a(listener);
	}

	/** act(delta) */
	public void a(float delta) {
		root.a(delta);
	}

	/** draw() */
	public void a() {
		root.a(null, 1);
	}

	/** getViewport() */
	public com.badlogic.gdx.utils.c.a_2 f() {
		return viewport;
	}

	public e_2 getRoot() {
		return root;
	}

	/** Maps a point on the screen to the stage through the viewport. */
	public Vector2 screenToStage(int screenX, int screenY) {
		return viewport.unproject(new Vector2(screenX, screenY));
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Vector2 point = screenToStage(screenX, screenY);
		b_2 target = root.hit(point.x, point.y);
		if (target == null) target = root;
		f_2 event = new f_2();
		for (b_2 actor = target; actor != null; actor = actor.parent) {
			for (g listener : new ArrayList<>(actor.listeners)) {
				float[] local = actor.stageToLocal(point.x, point.y);
				event.listenerActor = actor;
				// Here enter is sent at touch down and exit at touch up, while libGDX's Stage
				// sends them from act.
				listener.a(event, local[0], local[1], pointer, (b_2) null);
				if (listener.a(event, local[0], local[1], pointer, button))
					focuses.add(new Focus(listener, actor, event, pointer));
			}
		}
		// This is always true here, while libGDX's Stage returns whether a listener handled the
		// touch.
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector2 point = screenToStage(screenX, screenY);
		for (Focus focus : new ArrayList<>(focuses)) {
			if (focus.pointer != pointer) continue;
			float[] local = focus.listenerActor.stageToLocal(point.x, point.y);
			focus.event.listenerActor = focus.listenerActor;
			focus.listener.a(focus.event, local[0], local[1], pointer);
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Vector2 point = screenToStage(screenX, screenY);
		List<Focus> ended = new ArrayList<>();
		for (Focus focus : focuses) if (focus.pointer == pointer) ended.add(focus);
		focuses.removeAll(ended);
		for (Focus focus : ended) {
			float[] local = focus.listenerActor.stageToLocal(point.x, point.y);
			focus.event.listenerActor = focus.listenerActor;
			focus.listener.b(focus.event, local[0], local[1], pointer, button);
			focus.listener.b(focus.event, local[0], local[1], pointer, (b_2) null);
		}
		return true;
	}
}
