/*
 * Drives one image through half a sine wave each cycle: on every call to a(delta), angle grows by
 * speed degrees and wraps to 0 once it passes 180. As a result, the output runs from min up to max
 * and back down to min. mode picks which of the target's setters receives the value. The
 * constructor hands the action to the parent's d itself, so creating it is enough to register it.
 */
package CalmeVo;

public class WobbleAction extends com.badlogic.gdx.e.a.b_2 {

    public enum AnimType {
        rotate, scale, move
    }

    private com.badlogic.gdx.e.a.b.b_2 target;
    private float baseValue;
    /**
     * Amplitude of the wave; with min 1 and max 1.2, angle 30 gives 1.1 and angle 90 gives 1.2.
     */
    private float range;
    private float angle = 0, speed = .1f;
    private AnimType mode;

    public WobbleAction(com.badlogic.gdx.e.a.b.b_2 target, AnimType mode, float min, float max, float speed, com.badlogic.gdx.e.a.e_2 parent) {
        this.target = target;
        baseValue = min;
        range = max - min;
        this.speed = speed;
        angle = 0;
        this.mode = mode;
        target.d(1);
        parent.d(this);
    }

    private void oscillate() {
        // Advances by speed per call regardless of delta, so the pace depends on how often a is
        // called. With speed 5, angle runs 5, 10, ... 180, and the next step (185) resets it to 0.
        angle += speed;
        if (angle > 180) angle = 0;
        float percent = (float) Math.sin(Math.toRadians(angle));
        float offset = baseValue + percent * range;
        if (mode == AnimType.scale) target.e(offset);
        if (mode == AnimType.rotate) target.f(offset);
        // move swings the target's y position.
        if (mode == AnimType.move) target.b(offset);
    }

    @Override
    public void a(float delta) {
        oscillate();
        super.a(delta);
    }
}
