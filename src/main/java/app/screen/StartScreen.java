/*
 * Title screen built on the design-sized BaseScreen panel: background, logo, a wobbling start
 * button that opens TableSetupScreen.current, a leaderboard button, a sound toggle, and a language
 * button stored in Translator.languageButton. show tops up low balances, logs the screen to the
 * platform, runs the base scale-in and restarts background music. hide stops all sounds after the
 * base hide.
 */
package app.screen;

import CalmeVo.GameUtils;
import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;
import CalmeVo.WobbleAction;

import game.core.MainGame;

import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.g2d.m;

public class StartScreen extends BaseScreen {
    public static StartScreen instance;

    public StartScreen() {
        instance = this;
        m tex = Loader.getTexture("domino_bg1");
        WidgetFactory.createImage(tex, panel);

        b_2 logo = WidgetFactory.createImage(Loader.getTexture("logo"), StageManager.designWidth / 2, StageManager.designHeight - 100, 2, panel);

        //add play button
        final b_2 startButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_start-en"), StageManager.designWidth / 2, logo.c(4), 2, panel);
        // startButton's y comes from logo.c(4), and leaderboardButton's y is startButton.c(4)
        // minus 40, so the three stack down from the logo.
        new WobbleAction(startButton, WobbleAction.AnimType.scale, 0.9f, 1, 4, panel);
        startButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.playPopSound();
                TableSetupScreen.current.show();
            }
        });
        Translator.instance.registerImage("btn_start", startButton);

        //add leaderboard button
        final b_2 leaderboardButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_leaderboard-en"), StageManager.designWidth / 2, startButton.c(4) - 40, 2, panel);
        leaderboardButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.playPopSound();
                // On WebGL this opens AdScreen.instance instead of the platform leaderboard.
                if (GameUtils.isWebGL())
                    AdScreen.instance.show();
                else
                    com.game.MainGame.platform.showLeaderboard();
            }
        });
        Translator.instance.registerImage("btn_leaderboard", leaderboardButton);

        b_2 soundButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_soundon"), 0, StageManager.designHeight, 10, panel);
        soundButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.toggleSound();
                SoundManager.playPopSound();
            }
        });

        SoundManager.registerButton(soundButton);

        Translator.languageButton = WidgetFactory.createClickableImage(Loader.getTexture("btn-en"), 170, StageManager.designHeight, 10, panel);
        Translator.languageButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.playSound("pop");
                Translator.instance.nextLanguage();
            }
        });
    }

    @Override
    public void show() {
        // For example, a balance of 12000 becomes 42000 and a message is shown, while a balance of
        // exactly 30000 or more is left alone. money is read from game.core.MainGame, and the
        // platform from com.game.MainGame.
        if (MainGame.money < 30000L) {
            String text = Translator.translate("YOU JUST RECEIVED 30K");
            // PauseScreen.instance must already be built; its message is shown before this
            // screen's own show.
            PauseScreen.instance.showMessage(text);
            MainGame.addMoney(30000L);
        }

        com.game.MainGame.platform.logScreen("menuScreen");
        
        super.show();

        // Every sound is stopped before the background music starts, so each show begins from
        // silence.
        SoundManager.stopAllSounds();
        SoundManager.playBackgroundMusic();
    }


    @Override
    public void hide() {
        super.hide();
        // super.hide has only started its 0.2 s shrink when the sounds are stopped here.
        SoundManager.stopAllSounds();
    }
}
