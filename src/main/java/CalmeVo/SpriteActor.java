package CalmeVo;

/**
 * Draws and updates a particle effect only while started; stopped actors still run their actions.
 */
public class SpriteActor extends com.badlogic.gdx.e.a.b_2 {
	public boolean stopped = true;

	private boolean looping = false;
	public com.badlogic.gdx.graphics.g2d.f_2 effect = new com.badlogic.gdx.graphics.g2d.f_2();

	public SpriteActor(String key, float x, float y, com.badlogic.gdx.e.a.e_2 parent) {
		effect.a(Loader.getParticle(key), Loader.instance.particleDir);
		
		b(x, y);
		// The effect is placed at the actor's position once; moving the actor later does not move
		// it.
		effect.a(t(), u());

		if(parent != null) parent.d(this);
	}

	public void play(boolean loop) {
		stopped = false;

		effect.a();
		effect.b(C());

		looping = loop;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		if(stopped) return;

		effect.a(com.badlogic.gdx.g.b.f());

		// When the effect finishes, a looping one is reset to run again and any other is removed
		// from its parent.
		if(effect.b()) {
			if(looping) effect.c();
			else l();
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		if(stopped) return;

		if(s()) effect.a(batch);
	}
}
