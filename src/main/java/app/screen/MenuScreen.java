/*
 * Game table screen: the background image goes on layer 0, while its buttons sit in a separate
 * topGroup shown on top. Clicks route to other singletons. The menu button opens
 * ExitConfirmScreen, qualuotButton asks LocalPlayerSeat for a card, and vanmoiButton starts
 * TurnManager's intro. The invite button opens a PauseScreen dialog that chains LoadingScreen, the
 * platform invite and a delayed reward. Other code toggles and re-skins the two game buttons
 * through the public methods.
 */
package app.screen;

import CalmeVo.GameUtils;
import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.SpriteActor;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;

import app.board.LocalPlayerSeat;
import app.playback.Player;
import game.core.TurnManager;
import com.game.MainGame;

import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.c.i;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.utils.ak;

public class MenuScreen extends e_2 {
    public static MenuScreen instance;
    private b_2 qualuotButton, vanmoiButton;

    public MenuScreen() {
        instance = this;
        c(StageManager.designWidth, StageManager.designHeight);

        // The screen itself takes layer 0, and topGroup goes through showOnTop, so the buttons are
        // kept apart from the background image added to this.
        StageManager.instance.addToLayer(0, this);
        e_2 topGroup = new e_2();
        StageManager.instance.showOnTop(topGroup);

        m background = Loader.getTexture("domino_bg");
        WidgetFactory.createImage(background, this);

        m menuTexture = Loader.getTexture("btn_menu");
        b_2 menuButton = WidgetFactory.createClickableImage(menuTexture, 0, StageManager.designHeight, 10, topGroup);
        menuButton.a(new LeftClickListener() {
            @Override public void a(f_2 event, float x, float y) {
                ExitConfirmScreen.instance.show();
            }
        });

        m tex = Loader.getTexture("btn_qualuot-en");
        qualuotButton = WidgetFactory.createClickableImage(tex, StageManager.designWidth / 2, 300, 4, topGroup);
        qualuotButton.a(new LeftClickListener() {
            @Override public void a(f_2 event, float x, float y) {
                // The button is passed false before the draw; setButtonImage is what passes true
                // again.
                qualuotButton.c(false);
                LocalPlayerSeat.instance.drawCard();
            }
        });
        Translator.instance.registerImage("btn_qualuot", qualuotButton);

        tex = Loader.getTexture("btn_vanmoi-en");
        vanmoiButton = WidgetFactory.createClickableImage(tex, StageManager.designWidth / 2, StageManager.designHeight / 2, 1, topGroup);
        vanmoiButton.a(new LeftClickListener() {
            @Override public void a(f_2 event, float x, float y) {
                TurnManager.instance.startIntro();
                // After startIntro, vanmoiButton is passed false; showVanmoiButton is the only
                // path here that passes true again.
                vanmoiButton.c(false);
            }
        });
        Translator.instance.registerImage("btn_vanmoi", vanmoiButton);


        b_2 askFriendButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_askfriend"), StageManager.designWidth, 0, 20, topGroup);
        askFriendButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                String text = Translator.translate("INVITE FRIENDS TO GET 500K");
                // The header name carries the current language as a suffix, for example
                // header_moibanbe-en when currentLanguage() returns en.
                String imageName = "header_moibanbe-" + Translator.currentLanguage();

                PauseScreen.instance.showDialog(imageName, text, new Runnable() {
                    @Override
                    public void run() {
                        LoadingScreen.instance.show();

                        // This only runs when the player confirms with the yes button, since
                        // PauseScreen runs onConfirm only from that button.
                        MainGame.platform.inviteFriends(Loader.instance.statusText, new Player.FlagSetter() {
                            @Override
                            public void setFlag(boolean ok) {
                                if (ok) {
                                    // reward is granted a second after the invite succeeds
                                    ak.b(new ak.a_2() {
                                        @Override
                                        public void run() {
                                            LocalPlayerSeat.instance.addMoney(500000L);
                                            String text = Translator.translate("YOU JUST RECEIVED 500K");
                                            PauseScreen.instance.showMessage(text);
                                        }
                                    }, 1);
                                }

                                // This runs for both outcomes. On success the reward is only
                                // scheduled above, so the 500000 credit and its message come after
                                // this hide.
                                LoadingScreen.instance.hide();
                            }
                        });
                    }
                });
            }
        });
        // Whether the button is passed true or false is decided once, at construction, from
        // GameUtils.isWebGL().
        askFriendButton.c(GameUtils.isWebGL());
    }

    public void hideQualuotButton() {
        qualuotButton.c(false);
    }

    public void showBurstEffect(Runnable callback) {
        String imageName = "burst-" + Translator.currentLanguage();
        // The burst is attached through qualuotButton.q() at the design centre, so qualuotButton
        // must already be built.
        SpriteActor burst = new SpriteActor(imageName, StageManager.designWidth / 2, StageManager.designHeight / 2, qualuotButton.q());
        burst.e(3);
        burst.play(false);
        // callback runs synchronously within this call, before the burst has played.
        callback.run();
    }

    public void showVanmoiButton() {
        vanmoiButton.c(true);
    }

    public void setButtonImage(String imageName) {
        // No language suffix is added, so setButtonImage("qualuot-en") loads btn_qualuot-en, the
        // same texture the constructor uses.
        m tex = Loader.getTexture("btn_" + imageName);
        qualuotButton.a(new i(tex));
        qualuotButton.c(true);
    }
}
