/*
 * Starts the game. The constructor stores the instance, creates the screens and shows the start
 * screen, loads the saved language, and creates TurnManager and ShotInput. That order is needed
 * because TurnManager's seat setup reads MenuScreen.instance. setupGame then wires platform
 * callbacks, including one that replaces the static money with a stored "money" value. Outside
 * WebGL, background music starts and the local seat is set up. money is shared static state:
 * addMoney changes it and saves and submits the new total, and PlayerPool reads it to size
 * opponents' money.
 */
package game.core;

import CalmeVo.GameUtils;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.Translator;
import app.board.LocalPlayerSeat;
import app.match.AdaptiveDifficulty;
import app.playback.Player;
import app.screen.ExitConfirmScreen;
import app.screen.MenuScreen;
import app.screen.PauseScreen;
import app.screen.ResultScreen;
import app.screen.StartScreen;
import app.screen.TableSetupScreen;

import com.badlogic.gdx.e.a.c.i;

public class MainGame {

    public static boolean running;
    public static MainGame instance;
    /**
     * Starting balance until the stored value arrives through the callback in setupGame.
     */
    public static long money = 100000;

    public MainGame() {
        instance = this;
        createScreens();
        Translator.instance.loadSavedLanguage();
        new TurnManager();
        new ShotInput();
        setupGame();
        if (!GameUtils.isWebGL()) {
            SoundManager.playBackgroundMusic();
            LocalPlayerSeat.instance.initPlayer("you", new i(Loader.getTexture("avatar0")));
        }
    }

    private void setupSoundToggle() {
        com.game.MainGame.platform.setSoundToggleListener(new Player.FlagSetter() {
            @Override
            public void setFlag(boolean flag) {
                if (flag) com.game.MainGame.platform.enableSound();
                else com.game.MainGame.platform.disableSound();
            }
        });
    }

    private void setupGame() {
        setupSoundToggle();
        com.game.MainGame.platform.loadNumber("money", 100000.0, new Player.LevelSetter() {
            @Override
            public void setLevel(double value) {
                // The cast drops any fractional part of the stored value.
                money = (long) value;
            }
        });
        com.game.MainGame.platform.setTracker(new Player.Track() {
        });
        AdaptiveDifficulty.loadTuning();
    }

    /**
     * The parameter shadows the field, which is why the total is written as MainGame.money.
     */
    public static void addMoney(long money) {
        MainGame.money += money;
        com.game.MainGame.platform.saveNumber("money", MainGame.money);
        com.game.MainGame.platform.submitScore(MainGame.money, null);
    }

    private void createScreens() {
        new MenuScreen();
        new StartScreen().show();
        new TableSetupScreen();
        new ExitConfirmScreen();
        new PauseScreen();
        new ResultScreen();
    }

    public void stop() {
        // TurnManager.startTurn returns early while running is false, so a turn timer that still
        // fires after this starts no turn.
        running = false;
        TurnManager.instance.clearTasks();
    }

    public void confirmQuit() {
        // Only acts on a back press while the start screen is showing; the confirm action exits
        // the game.
        if (GameUtils.isBackPressed() && StartScreen.instance.s()) {
            String message = Translator.translate("DO YOU WANT TO QUIT THE GAME?");
            PauseScreen.instance.showDialog("", message, new Runnable() {
                @Override
                public void run() {
                    GameUtils.exitGame();
                }
            });
        }
    }
}
