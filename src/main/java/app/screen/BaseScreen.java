/*
 * Base for the modal screens. Each instance builds a panel centred on the design area above a
 * full-size overlay, registers itself through StageManager.showOnTop, and starts with c(false).
 * show scales the panel to scale over 0.4 s. hide scales it to 0 over 0.2 s and then runs
 * hideAction. Subclasses add their widgets to panel in their own constructors.
 */
package app.screen;

import CalmeVo.ActorActions;
import CalmeVo.StageManager;
import CalmeVo.WidgetFactory;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.d_2;

public class BaseScreen extends e_2 {
    protected e_2 panel;
    protected b_2 overlay;
    private a_2 hideAction;
    protected float scale = 1;

    public BaseScreen() {
        buildPanel(StageManager.designWidth, StageManager.designHeight);
    }

    public BaseScreen(m texture) {
        buildPanel(texture.n(), texture.o());
        WidgetFactory.createImage(texture, panel);

        // scale is designHeight divided by panel.w(), capped at 1 on the next line. For example,
        // 720 over 900 gives 0.8, while 720 over 600 gives 1.2, which becomes 1. show scales the
        // panel to this value.
        scale = StageManager.designHeight / panel.w();
        if (scale > 1) scale = 1;
    }

    private void buildPanel(float w, float h) {
        com.badlogic.gdx.graphics.b_2 overlayColor = new com.badlogic.gdx.graphics.b_2(0, 0, 0, 0.5f);

        overlay = WidgetFactory.createColoredImage(overlayColor, 0, 0, 12, StageManager.designWidth, StageManager.designHeight, this);
        panel = new e_2();
        panel.c(w, h);

        panel.d(1);
        panel.e(0);
        panel.b(StageManager.designWidth / 2, StageManager.designHeight / 2, 1);
        d(panel);

        // hides the screen once the closing animation has finished
        // This action runs only after the shrink finishes and hides the screen; it returns true so
        // it is removed after one run.
        hideAction = new a_2() {
            @Override
            public boolean a(float delta) {
                BaseScreen.this.c(false);
                return true;
            }
        };
        c(false);

        StageManager.instance.showOnTop(this);
    }

    public void show() {
        panel.m();
        c(true);
        ActorActions.addScaleTo(panel, scale, scale, 0.4f, d_2.P, null);
    }

    public void hide() {
        panel.m();
        ActorActions.addScaleTo(panel, 0, 0, 0.2f, d_2.e, hideAction);
    }

    @Override
    public void a(float delta) {
        // super.a(delta) is skipped whenever s() returns false.
        if (!s())
            return;
        super.a(delta);
    }
}
