package com.badlogic.gdx.e.a;

/** Stand-in for libGDX's Group: an actor whose children keep their order. */
public class e_2 extends b_2 {
	private final com.badlogic.gdx.utils.a_2<b_2> children = new com.badlogic.gdx.utils.a_2<>();

	/** act(delta): the group's actions, then each child's. */
	@Override
	public void a(float delta) {
		super.a(delta);
		for (b_2 child : children.snapshot()) child.a(delta);
	}

	/** draw(batch, parentAlpha): draws the visible children. */
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		for (b_2 child : children.snapshot())
			if (child.s()) child.a(batch, parentAlpha * F().L);
	}

	/** addActor(actor) */
	public void d(b_2 actor) {
		detach(actor);
		children.add(actor);
		actor.parent = this;
	}

	/** addActorAt(index, actor) */
	public void a(int index, b_2 actor) {
		detach(actor);
		children.insert(index, actor);
		actor.parent = this;
	}

	/** addActorBefore(actorBefore, actor) */
	public void b(b_2 actorBefore, b_2 actor) {
		detach(actor);
		int index = children.indexOf(actorBefore);
		children.insert(index == -1 ? 0 : index, actor);
		actor.parent = this;
	}

	/** addActorAfter(actorAfter, actor) */
	public void c(b_2 actorAfter, b_2 actor) {
		detach(actor);
		int index = children.indexOf(actorAfter);
		children.insert(index == -1 ? children.b : index + 1, actor);
		actor.parent = this;
	}

	private static void detach(b_2 actor) {
		if (actor.parent != null) actor.parent.e(actor);
	}

	/** removeActor(actor) */
	public boolean e(b_2 actor) {
		// Touch focus on the removed actor stays here, while libGDX's Group cancels it through the
		// stage.
		if (!children.removeValue(actor)) return false;
		actor.parent = null;
		return true;
	}

	/** clearChildren() */
	public void K() {
		for (b_2 child : children) child.parent = null;
		children.clear();
	}

	/** getChildren() */
	public com.badlogic.gdx.utils.a_2<b_2> L() {
		return children;
	}

	/** The last child under the point is checked first; the group itself is hit only where no child is. */
	@Override
	b_2 hit(float x, float y) {
		if (touchable == i.disabled || !s()) return null;
		java.util.List<b_2> list = children.snapshot();
		for (int index = list.size() - 1; index >= 0; index--) {
			b_2 child = list.get(index);
			if (!child.s()) continue;
			float[] local = child.parentToLocal(x, y);
			b_2 hit = child.hit(local[0], local[1]);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}
}
