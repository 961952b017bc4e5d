/*
 * Exit confirmation dialog built on BaseScreen: a box image centred on the panel, with a header, a
 * message label and two buttons, each registered with Translator under its key. The exit button
 * clears TurnManager's tasks, shows StartScreen and hides this dialog. The continue button only
 * hides it.
 */
package app.screen;

import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;

import game.core.TurnManager;

import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.e.a.f_2;

public class ExitConfirmScreen extends BaseScreen {
    public static ExitConfirmScreen instance;

    public ExitConfirmScreen() {
        instance = this;

        b_2 box = WidgetFactory.createImage(Loader.getTexture("box_pause"), StageManager.designWidth / 2, StageManager.designHeight / 2, 1, panel);

        b_2 header = WidgetFactory.createImage(Loader.getTexture("header_tamdung-en"),
            box.b(2), box.c(2), 1, panel);
        Translator.instance.registerImage("header_tamdung", header);

        c_2 message = WidgetFactory.createLabel("BẠN CÓ MUỐN RỜI BÀN CHƠI KHÔNG?", com.badlogic.gdx.graphics.b_2.c, 1.4f,
            box.b(2), box.c(2), 2,
            box.v() - 40, box.w() - 200, panel);
        Translator.instance.registerLabel("DO YOU WANT TO BACK TO MENU?", message);


        // Each button is offset by this much from box.b(1), on the same row at box.c(4). If b(1)
        // were 640, exit would sit at 590 and continue at 690.
        float xDistance = 50;

        b_2 exitButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_thoat-en"), box.b(1) - xDistance, box.c(4), 20, panel);
        Translator.instance.registerImage("btn_thoat", exitButton);
        exitButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                // StartScreen.instance is set only in StartScreen's constructor, so one must have
                // been built before this click.
                TurnManager.instance.clearTasks();
                StartScreen.instance.show();
                hide();
            }
        });

        b_2 continueButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_tieptuc-en"), box.b(1) + xDistance, box.c(4), 12, panel);
        Translator.instance.registerImage("btn_tieptuc", continueButton);
        continueButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                hide();
            }
        });
    }
}
