/*
 * Listener subclass that passes only pointer 0 on to the superclass handlers. It sets pressed in
 * the a overload taking fromActor and clears it in the b overload taking toActor. The
 * three-argument a is overridden with an empty body.
 */
package CalmeVo;

public class LeftClickListener extends com.badlogic.gdx.e.a.c.b_2 {
  protected boolean pressed = false;

  @Override
  public boolean a(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, int button) {
    // Any other pointer returns false here and never reaches the superclass.
    if (pointer != 0) return false;

    return super.a(event, x, y, pointer, button);
  }

  @Override
  public void b(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, int button) {
    if (pointer != 0) return;

    super.b(event, x, y, pointer, button);
  }

  @Override
  public void a(com.badlogic.gdx.e.a.f_2 event, float x, float y) {
    
  }

  @Override
  public void a(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 fromActor) {
    if (pointer != 0) return;

    pressed = true;
    super.a(event, x, y, pointer, fromActor);
  }

  @Override
  public void b(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 toActor) {
    if (pointer != 0) return;

    pressed = false;
    super.b(event, x, y, pointer, toActor);
  }

}
