/*
 * Loading overlay: a sprite plays at the design centre, and a label 120 below it has its trailing
 * dots redrawn every 0.4 s from the frame update.
 */
package app.screen;

import CalmeVo.SpriteActor;
import CalmeVo.StageManager;
import CalmeVo.WidgetFactory;

import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.graphics.b_2;

public class LoadingScreen extends BaseScreen {
    public static LoadingScreen instance;
    private c_2 label;
    private int dotCount = 1;
    private float elapsed = 0, frameInterval = 0.4f;

    public LoadingScreen() {
        instance = this;

        SpriteActor effect = new SpriteActor("loading", StageManager.designWidth/2, StageManager.designHeight/2, panel);
        effect.play(false);

        label = WidgetFactory.createLabel("Loading...", b_2.c, 1, StageManager.designWidth / 2, StageManager.designHeight / 2 - 120, 1, panel);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        elapsed += delta;
        if (elapsed > frameInterval) {
            // elapsed is reset to 0 instead of having 0.4 subtracted, so time past 0.4 s is
            // dropped. A 0.5 s frame still advances only one step.
            elapsed = 0;
            advanceDots();
        }
    }

    private void advanceDots() {
        dotCount++;
        // dotCount cycles 1, 2, 3, 1, so the text becomes Loading., Loading.., Loading... in turn.
        if (dotCount >= 4) dotCount = 1;

        String s = "Loading.";
        if (dotCount == 2) s+=".";
        if (dotCount == 3) s+="..";
        label.a(s);
    }
}
