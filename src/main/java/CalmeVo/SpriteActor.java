package CalmeVo;

/**
 * Draws and updates a particle effect only while started; stopped actors still run their actions.
 */
public class SpriteActor extends com.badlogic.gdx.e.a.b_2 {
	public boolean stopped = true;

	private boolean looping = false;
	public com.badlogic.gdx.graphics.g2d.f_2 sprite = new com.badlogic.gdx.graphics.g2d.f_2();

	public SpriteActor(String key, float x, float y, com.badlogic.gdx.e.a.e_2 parent) {
		sprite.a(Loader.getParticle(key), Loader.instance.particleDir);
		
		b(x, y);
		// The effect is placed at the actor's position once; moving the actor later does not move
		// it.
		sprite.a(t(), u());

		if(parent != null) parent.d(this);
	}

	public void play(boolean l) {
		stopped = false;

		sprite.a();
		sprite.b(C());

		looping = l;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if(stopped) return;

		sprite.a(com.badlogic.gdx.g.b.f());

		// When the effect finishes, a looping one is reset to run again and any other is removed
		// from its parent.
		if(sprite.b()) {
			if(looping) sprite.c();
			else l();
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		if(stopped) return;

		if(s()) sprite.a(batch);
	}
}
