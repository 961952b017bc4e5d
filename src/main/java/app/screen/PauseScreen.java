/*
 * Shared dialog on BaseScreen with two modes. showMessage fits the message and shows only the OK
 * button. showDialog sets or hides the header, fits the text, shows the yes/no pair and stores a
 * confirm action. Yes runs that action and then hides; no and OK only hide.
 */
package app.screen;

import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;

import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.e.a.c.i;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.g2d.m;

public class PauseScreen extends BaseScreen {
    public static PauseScreen instance;
    private b_2 noButton, yesButton;
    private e_2 okButton;
    private c_2 message;
    private b_2 header;
    private com.badlogic.gdx.e.a.b_2 box;
    private Runnable onConfirm;

    public PauseScreen() {
        instance = this;

        box = WidgetFactory.createImage(Loader.getTexture("box_pause"), StageManager.designWidth / 2, StageManager.designHeight / 2, 1, panel);

        header = WidgetFactory.createImage(Loader.getTexture("header_hettien-en"),
            box.b(2), box.c(2), 1, panel);
        Translator.instance.registerImage("header_hettien", header);


        message = WidgetFactory.createLabel("", com.badlogic.gdx.graphics.b_2.c, 1.4f,
            box.b(2), box.c(2), 2,
            box.v() - 40, box.w() - 200, panel);


        float xDistance = 50;

        noButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_no-en"), box.b(1) - xDistance, box.c(4), 20, panel);
        Translator.instance.registerImage("btn_no", noButton);
        yesButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_yes-en"), box.b(1) + xDistance, box.c(4), 12, panel);
        Translator.instance.registerImage("btn_yes", yesButton);
        okButton = WidgetFactory.createButton("OK", 1, com.badlogic.gdx.graphics.b_2.c, box.b(4), box.c(4), 4, panel);

        okButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                hide();
            }
        });
        noButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                hide();
            }
        });
        yesButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                // onConfirm may be null. It can only be reached here, because yes is passed false
                // in OK-only mode.
                if (onConfirm != null) onConfirm.run();
                hide();
            }
        });
    }

    /**
     * Leaves the header and onConfirm as the last showDialog set them, including the header's
     * visibility.
     */
    public void showMessage(String text) {
        showOkOnly(true);
        WidgetFactory.fitText(message, text, 1.4f);
        super.show();
    }

    public void showDialog(String image, String text, Runnable onConfirm) {
        // An empty image name hides the header; a dialog with an image shows it again.
        if (image.length() <= 0) {
            header.c(false);
        } else {
            m tex = Loader.getTexture(image);
            // x and y are read before the texture swap and resize, then written back through b(x,
            // y, 1). The header therefore keeps that point whatever the new texture's n() and o()
            // are.
            float x = header.b(1) ;
            float y = header.c(1);
            header.a(new i(tex));
            header.c(tex.n(), tex.o() );
            header.b(x, y, 1);
            header.c(true);
        }

        WidgetFactory.fitText(message, text, 1.4f);
        showOkOnly(false);

        // onConfirm is kept after the dialog closes and is replaced only by the next showDialog.
        this.onConfirm = onConfirm;

        super.show();
    }

    // true shows only the OK button, false shows the yes/no pair
    private void showOkOnly(boolean okOnly) {
        okButton.c(okOnly);
        noButton.c(!okOnly);
        yesButton.c(!okOnly);
    }
}
