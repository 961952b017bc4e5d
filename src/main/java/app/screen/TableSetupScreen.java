/*
 * Lets the player choose a bet amount and a table size before a round starts. The constructor
 * builds the title, balance label, player-count selector, a 3 by 2 grid of empty cells, six bet
 * buttons, a hidden warning panel and the create-table button. show() refreshes the selector and
 * balance text and replays the chip animation. That animation moves each bet button from the
 * bottom centre onto its grid cell, then resets the highlight and selectedBet to the first button.
 * A bet button accepts a choice only if the balance covers three times the amount. Otherwise it
 * offers a rewarded video through PauseScreen or flashes the warning.
 */
package app.screen;

import CalmeVo.ActorActions;
import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.OptionSelector;
import CalmeVo.SoundManager;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;
import app.playback.Player;
import game.core.MainGame;
import game.core.TurnManager;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.math.d_2;
import com.badlogic.gdx.utils.ak;

import java.util.ArrayList;
import java.util.List;

public class TableSetupScreen extends BaseScreen {
    public static TableSetupScreen current;

    /**
     * Holds only empty cells; playChipAnimation pairs cell i with betButtons.get(i), so both must
     * keep the same count and order.
     */
    private com.badlogic.gdx.e.a.b.e_2 chipStacks;
    private List<com.badlogic.gdx.e.a.b.b_2> betButtons;
    private com.badlogic.gdx.e.a.b.b_2 highlight;
    private c_2 balanceLabel;
    private com.badlogic.gdx.e.a.b_2 playersLabel;
    private OptionSelector playerSelector;
    /**
     * Starts at 5000 and is reset to 5000 half a second into every show(); exposed through
     * getSelectedBet.
     */
    private long selectedBet;
    private com.badlogic.gdx.e.a.e_2 warningPanel;
    private c_2 warningLabel;
    private com.badlogic.gdx.e.a.b_2 createTableButton;

    public TableSetupScreen() {
        super(Loader.getTexture("domino_bg1"));
        current = this;

        com.badlogic.gdx.e.a.b_2 background = panel.L().a(0);
        com.badlogic.gdx.e.a.b.b_2 titleImage = WidgetFactory.createImage(Loader.getTexture("txt_muccuoc-en"),
                background.b(2), background.c(2) - 80, 2, panel);
        Translator.instance.registerImage("txt_muccuoc", titleImage);

        highlight = WidgetFactory.createImage(Loader.getTexture("money_overlay"),
                0, 0, 1, panel);

        // This placeholder text is replaced in show() before the screen appears.
        balanceLabel = WidgetFactory.createLabel("TIỀN HIỆN CÓ: 100.000.000$",
                com.badlogic.gdx.graphics.b_2.c, 1.2f, background.b(2), background.c(2) - 200, 2, panel);

        playersLabel = WidgetFactory.createLabel("NGƯỜI CHƠI: ",
                com.badlogic.gdx.graphics.b_2.c, 1.2f, background.b(1), 300, 16, panel);
        Translator.instance.registerLabel("PLAYERS IN TABLE: ", (c_2) playersLabel);

        playerSelector = new OptionSelector(800, 300, 0.7f, 1.6f, 260, panel);

        // Index 0 to 2 maps to 2 to 4 players in the create-table handler.
        playerSelector.setOptions(new String[]{"2 PLAYER", "3 PLAYER", "4 PLAYER"});
        playerSelector.setIndex(0);

        // The grid has 3 by 2 = 6 cells and createBetButtons adds 6 buttons, matching the index
        // pairing in playChipAnimation.
        buildChipStacks(background.b(1), background.c(1), 1,
                background.v(), background.w());
        createBetButtons();

        selectedBet = 5000L;

        warningPanel = new com.badlogic.gdx.e.a.e_2();
        warningPanel.c(100, 100);
        warningPanel.b(background.b(1), background.c(1), 1);
        warningPanel.c(false);
        panel.d(warningPanel);

        warningLabel = WidgetFactory.createLabel("YOU DONT HAVE ENOUGH MONEY TO PLAY!",
                com.badlogic.gdx.graphics.b_2.z, 1.4f, 50, 50, 1,
                background.v() - 100, 400,
                warningPanel);
        Translator.instance.registerLabel("YOU DONT HAVE ENOUGH MONEY TO PLAY!", warningLabel);

        createTableButton = WidgetFactory.createClickableImage(Loader.getTexture("btn_taoban-en"),
                background.b(1), 60, 4, panel);
        createTableButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.playSound("pop");
                hide();
                StartScreen.instance.hide();
                // For example, selector index 1 starts a round with 3 players.
                int count = 2 + playerSelector.index;
                TurnManager.instance.startRound(count);
            }
        });
        Translator.instance.registerImage("btn_taoban", (com.badlogic.gdx.e.a.b.b_2) createTableButton);
    }

    private void buildChipStacks(float cx, float cy, int align, float panelW, float panelH) {
        chipStacks = new com.badlogic.gdx.e.a.b.e_2();
        chipStacks.c(panelW, panelH);
        chipStacks.b(cx, cy, align);
        panel.d(chipStacks);

        float unitW = Loader.getTexture("money5").n();
        float unitH = Loader.getTexture("money5").o();
        int rows = 3;
        int cols = 2;

        // empty cells that mark where each bet button lands
        for (int i = 0; i < rows; i++) {
            chipStacks.b();
            for (int j = 0; j < cols; j++) {
                com.badlogic.gdx.e.a.b_2 chip = new com.badlogic.gdx.e.a.b_2();
                chip.c(unitW, unitH);
                chipStacks.a(chip);
            }
        }
        chipStacks.k();
    }

    private void createBetButtons() {
        betButtons = new ArrayList<>();
        // The first entry, 5000, is the button the chip animation highlights and the default
        // selectedBet.
        addBetButton("money5", 5000L);
        addBetButton("money10", 10000L);
        addBetButton("money20", 20000L);
        addBetButton("money50", 50000L);
        addBetButton("money100", 100000L);
        addBetButton("money200", 200000L);
    }

    private void addBetButton(String iconName, long betAmount) {
        com.badlogic.gdx.e.a.b.b_2 betButton = WidgetFactory.createClickableImage(Loader.getTexture(iconName),
                0, 0, 12, panel);
        betButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                SoundManager.playPopSound();
                // a bet needs three times its amount in the balance
                if (MainGame.money < betAmount * 3) {
                    if (com.game.MainGame.platform.isRewardedReady()) {
                        showWatchVideoDialog();
                    } else {
                        showNotEnoughMoney();
                    }
                    return;
                }
                selectedBet = betAmount;
                highlight.b(betButton.b(1), betButton.c(1), 1);
            }
        });
        betButtons.add(betButton);
    }

    /**
     * Each call restarts from the same state: panel at e(3.0f) and c(true), label reset to colour
     * b_2.z. Then a chain runs: scale to 1 over 0.6s, then fade the label to b_2.a over 0.4s, then
     * hide the panel.
     */
    private void showNotEnoughMoney() {
        warningPanel.m();
        warningPanel.e(3.0f);
        warningPanel.c(true);
        warningLabel.m();
        warningLabel.a(com.badlogic.gdx.graphics.b_2.z);

        ActorActions.addScaleTo(warningPanel, 1, 1, 0.6f, d_2.P,
                new a_2() {
                    @Override
                    public boolean a(float delta) {
                        ActorActions.addColorAction(warningLabel, com.badlogic.gdx.graphics.b_2.a, 0.4f,
                                d_2.e, new a_2() {
                                    @Override
                                    public boolean a(float delta) {
                                        warningPanel.c(false);
                                        return true;
                                    }
                                });
                        return true;
                    }
                });
    }

    /**
     * The header texture name follows the same pattern as the title images, e.g.
     * "header_hettien-en". On a successful rewarded video, 1,000,000 is added and the balance
     * label is rewritten in the same format as show(); the selected bet is not changed.
     */
    private void showWatchVideoDialog() {
        String message = Translator.translate("WATCH VIDEO TO GET 1M");
        String header = "header_hettien" + "-" + Translator.currentLanguage();
        PauseScreen.instance.showDialog(header, message,
                new java.lang.Runnable() {
                    @Override
                    public void run() {

                        com.game.MainGame.platform.showRewardedVideo(new Player.FlagSetter() {
                            @Override
                            public void setFlag(boolean flag) {
                                if (flag) {
                                    MainGame.addMoney(1000000);
                                    String moneyStr = formatMoney(MainGame.money);
                                    balanceLabel.a(Translator.translate("YOUR MONEY:    ") + moneyStr + "$");

                                }
                            }
                        });
                    }
                });
    }

    public long getSelectedBet() {
        return selectedBet;
    }

    @Override
    public void show() {

        // Label refreshes run before super.show so the screen appears with current text.
        playerSelector.refreshLabel();
        playChipAnimation();

        String moneyStr = formatMoney(MainGame.money);
        balanceLabel.a(Translator.translate("YOUR MONEY:    ") + moneyStr + "$");
        super.show();
    }

    /**
     * The highlight stays hidden while buttons move; each button is first placed at half the
     * design width and 0, then moved to its cell over 0.4s. The task at 0.5s, just after the moves
     * end, re-shows the highlight on the first button.
     */
    private void playChipAnimation() {
        highlight.c(false);
        int i = 0;
        for (com.badlogic.gdx.e.a.b_2 chip : chipStacks.L()) {
            betButtons.get(i).b(StageManager.designWidth / 2,
                    0, 2);
            ActorActions.addMoveTo(betButtons.get(i), chip.b(1), chip.c(1),
                    1, 0.4f, d_2.e, null);
            i++;
        }
        ak.b(new ak.a_2() {
            @Override
            public void run() {
                highlight.b(betButtons.get(0).b(1),
                        betButtons.get(0).c(1), 1);
                highlight.c(true);
                selectedBet = 5000L;
            }
        }, 0.5f);
    }

    // groups the digits in threes separated by commas
    private String formatMoney(long value) {
        // Zero returns early. For 1234567, i starts at 4 and yields ",567", then at 1 yields
        // ",234,567". The loop then stops at -2, end is 1 and the result is "1,234,567". For
        // 100000, i stops at 0 and end is 3, giving "100,000".
        if (value == 0) return "0";
        String strValue = String.valueOf(value);
        String result = "";
        int i = strValue.length() - 3;
        while (i > 0) {
            result = "," + strValue.substring(i, i + 3) + result;
            i -= 3;
        }
        int end = i + 3;
        result = strValue.substring(0, end) + result;
        return result;
    }
}
