/*
 * Builds the end-of-round results panel: a crown, a title image, one row per player and buttons
 * for a new round or leaving. The constructor creates the fixed widgets once and registers the
 * localizable images with Translator. showResult is the per-round entry point. It resets the title
 * to the losing variant and hides the crown. It then drops the previous rows, lays out one empty
 * placeholder per seat in rowsGroup and builds a row group per seat. Finally it moves row group i
 * onto placeholder i. Timed tasks later reveal the winner badge, fan out each row's cards and
 * request an interstitial.
 */
package app.screen;

import CalmeVo.ActorActions;
import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.SpriteActor;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;
import app.board.LocalPlayerSeat;
import app.board.PlayerSeat;
import app.match.CompactNumber;
import game.core.MainGame;
import game.core.TurnManager;

import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.d_2;
import com.badlogic.gdx.utils.ak;

import java.util.ArrayList;
import java.util.List;

public class ResultScreen extends BaseScreen {
    /**
     * Set by the constructor, so it refers to the most recently constructed instance.
     */
    public static ResultScreen current;

    private com.badlogic.gdx.e.a.b_2 resultPanel;
    private com.badlogic.gdx.e.a.b.b_2 crownIcon;
    private SpriteActor crownEffect;
    private com.badlogic.gdx.e.a.b.b_2 titleImage;
    /**
     * Row groups of the current result, in the same order as the seats passed to showResult, so
     * index i pairs with placeholder cell i in rowsGroup.
     */
    private List<com.badlogic.gdx.e.a.e_2> rowGroups;
    /**
     * Holds only empty sized cells used as move targets; the row groups themselves are added to
     * panel, not to this group.
     */
    private com.badlogic.gdx.e.a.b.e_2 rowsGroup;

    public ResultScreen() {
        super(Loader.getTexture("box_result"));
        current = this;

        // The result panel grows to 0.8 of its size when shown.
        scale = 0.8f;

        panel.a(StageManager.designHeight / 2 - 100, 1);

        resultPanel = panel.L().a(0);

        crownIcon = WidgetFactory.createImage(Loader.getTexture("icon_crown"),
                resultPanel.b(2), resultPanel.c(2) - 60, 4, panel);

        crownEffect = new SpriteActor("crown", crownIcon.b(1), crownIcon.c(1), panel);
        crownEffect.e(2);
        panel.e(crownEffect);

        panel.b(crownIcon, crownEffect);

        crownEffect.play(false);

        titleImage = WidgetFactory.createImage(
                Loader.getTexture("title_thang-en"),
                resultPanel.b(2),
                resultPanel.c(2) - 40,
                1,
                panel
        );
        // Registered under the base name without the "-en" suffix used for the initial texture,
        // the same base-plus-language pattern that showTitle rebuilds.
        Translator.instance.registerImage("title_thang", titleImage);

        rowGroups = new ArrayList<>();

        rowsGroup = new com.badlogic.gdx.e.a.b.e_2();
        rowsGroup.c(resultPanel.v(), resultPanel.w());
        rowsGroup.b(0, 0, 12);
        panel.d(rowsGroup);

        com.badlogic.gdx.e.a.b.b_2 newGameButton = WidgetFactory.createClickableImage(
                Loader.getTexture("btn_vanmoi-en"),
                resultPanel.b(4) + 30,
                resultPanel.c(4),
                8,
                panel
        );

        newGameButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                // A new intro starts only when the local seat still has enough money; otherwise
                // pending turn tasks are cleared and the start screen is shown instead. Either way
                // this panel is hidden afterwards.
                if (LocalPlayerSeat.instance.hasEnoughMoney()) {
                    TurnManager.instance.startIntro();
                } else {
                    TurnManager.instance.clearTasks();
                    StartScreen.instance.show();
                }
                hide();
            }
        });
        Translator.instance.registerImage("btn_vanmoi", newGameButton);

        com.badlogic.gdx.e.a.b.b_2 exitButton = WidgetFactory.createClickableImage(
                Loader.getTexture("btn_thoat-en"),
                resultPanel.b(4) - 30,
                resultPanel.c(4),
                16,
                panel
        );

        exitButton.a(new LeftClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                MainGame.instance.stop();
                StartScreen.instance.show();
                hide();
            }
        });
        Translator.instance.registerImage("btn_thoat", exitButton);
    }

    // swaps the title image for the current language, keeping its center
    private void showTitle(String name) {
        String textureName = name + "-" + Translator.currentLanguage();
        float x = titleImage.b(1);
        float y = titleImage.c(1);
        // For example, showTitle("title_thua") with language "en" loads "title_thua-en".
        m region = Loader.getTexture(textureName);
        titleImage.a(new com.badlogic.gdx.e.a.c.i(region));
        titleImage.c(region.n(), region.o());
        titleImage.b(x, y, 1);
    }

    public void showResult(List<PlayerSeat> seats) {
        SoundManager.playSound("clap");

        // The losing title and hidden crown are set before any row is built, because addResultRow
        // may switch to the winning title; doing it in the other order would overwrite a win.
        showTitle("title_thua");
        crownIcon.c(false);
        crownEffect.c(false);

        int playerCount = seats.size();
        // Both placeholders and row groups take the size of the bar_overlay texture, so each row
        // background exactly fills its target cell.
        float rowWidth = Loader.getTexture("bar_overlay").n();
        float rowHeight = Loader.getTexture("bar_overlay").o();

        clearRows();
        layoutRows(playerCount, rowWidth, rowHeight);

        // Rows are built in list order and only index 0 gets the badge and the win check, so the
        // caller's ordering decides who is shown as winner.
        for (int i = 0; i < playerCount; i++) {
            addResultRow(i, seats.get(i), rowWidth, rowHeight);
        }

        // Runs only after every row and placeholder exists; each row group glides to the
        // placeholder with the same index over 0.4 seconds. An empty seat list skips both loops.
        for (int i = 0; i < playerCount; i++) {
            com.badlogic.gdx.e.a.b_2 container = rowsGroup.L().a(i);
            ActorActions.addMoveTo(rowGroups.get(i),
                    container.b(1), container.c(1),
                    1, 0.4f, d_2.e, null);
        }

        // Fires 1.6 seconds after showResult, after the 0.4-second row moves and the 1.4-second
        // badge reveal have started.
        ak.b(new ak.a_2() {
            @Override
            public void run() {
                com.game.MainGame.platform.showInterstitial();
            }
        }, 1.6f);

        super.show();
    }

    /**
     * Creates exactly count cells, each sized width by height, so the number of placeholders
     * equals the number of seats passed to showResult.
     */
    private void layoutRows(int count, float width, float height) {
        rowsGroup.K();
        for (int i = 0; i < count; i++) {
            com.badlogic.gdx.e.a.b_2 cell = new com.badlogic.gdx.e.a.b_2();
            cell.c(width, height);
            rowsGroup.b();
            rowsGroup.a(cell).b();
        }
        rowsGroup.k();
    }

    /**
     * Calls l() on every row group from the previous result, then empties the list so
     * rowGroups.get(i) again lines up with seat i.
     */
    private void clearRows() {
        for (com.badlogic.gdx.e.a.e_2 row : rowGroups) {
            row.l();
        }
        rowGroups.clear();
    }

    /**
     * The badge is created with d(1) and e(3) and c(false), then a task 1.4 seconds later calls
     * c(true) and scales it to 1 by 1 over 0.4 seconds.
     */
    private void addBadge(float x, float y, int align, com.badlogic.gdx.e.a.e_2 parent) {
        final com.badlogic.gdx.e.a.b.b_2 badge = WidgetFactory.createImage(
                Loader.getTexture("icon_vuongmien"),
                x, y, align, parent
        );
        badge.d(1);
        badge.e(3);
        badge.c(false);

        ak.b(new ak.a_2() {
            @Override
            public void run() {
                badge.c(true);
                ActorActions.addScaleTo(badge, 1, 1, 0.4f, d_2.P, null);
            }
        }, 1.4f);
    }

    /**
     * The row group is added to panel with only its size set; showResult later moves it onto its
     * placeholder.
     */
    private void addResultRow(int index, PlayerSeat seat, float width, float height) {
        final com.badlogic.gdx.e.a.e_2 row = new com.badlogic.gdx.e.a.e_2();
        row.c(width, height);
        panel.d(row);

        com.badlogic.gdx.e.a.b.b_2 background = WidgetFactory.createImage(
                Loader.getTexture("bar_overlay"), row
        );

        // The first seat always gets the badge; the winning title and crown also appear only if
        // that seat is the local player.
        if (index == 0) {
            addBadge(0, background.c(1), 8, row);

            if (seat.equals(LocalPlayerSeat.instance)) {
                showTitle("title_thang");
                crownIcon.c(true);
                crownEffect.c(true);
            }
        }

        // For example, a bar 100 high gives a 60 by 60 frame and a 50 by 50 inner image, 10
        // smaller in each dimension.
        float avatarSize = height * 0.6f;
        com.badlogic.gdx.e.a.b.b_2 avatarRoot = WidgetFactory.createImage(
                Loader.getTexture("avatar_frame"),
                140, background.c(1) + 20,
                8, avatarSize, avatarSize, row
        );

        com.badlogic.gdx.e.a.b.b_2 avatarInner = WidgetFactory.createColoredImage(
                com.badlogic.gdx.graphics.b_2.c,
                avatarRoot.b(1), avatarRoot.c(1),
                1, (int) avatarRoot.v() - 10, (int) avatarRoot.w() - 10, row
        );
        avatarInner.a(seat.avatar);

        WidgetFactory.createLabel(
                seat.name, com.badlogic.gdx.graphics.b_2.c, 0.8f,
                avatarRoot.b(4), avatarRoot.c(4),
                2, 160, 60, row)
                .a(new c_2.a_2(Loader.fontName, com.badlogic.gdx.graphics.b_2.c));

        String scoreLabel = Translator.translate("POINT") + "\n" + seat.points;
        WidgetFactory.createLabel(scoreLabel, com.badlogic.gdx.graphics.b_2.c, 0.8f,
                background.b(16) - 80,
                background.c(1), 20,
                140, 100, row);

        // Negative lastBet shows "-" in the silver font; zero or positive shows "+" in gold. The
        // sign is kept separately, so for lastBet of -2500 the amount becomes 2500 and the sign
        // "-".
        String betSign = "-";
        com.badlogic.gdx.graphics.g2d.b_2 font = Loader.fontSilver;
        long betAmount = seat.lastBet;
        if (betAmount >= 0) {
            betSign = "+";
            font = Loader.fontGold;
        }
        betAmount = Math.abs(betAmount);

        final c_2 betLabel = WidgetFactory.createLabel("", com.badlogic.gdx.graphics.b_2.c, 1.6f,
                background.b(16) - 80,
                background.c(1), 18,
                160, 100, row);
        betLabel.a(new c_2.a_2(font, com.badlogic.gdx.graphics.b_2.c));
        // The label is first given its final abbreviated text so it is fitted to one line at scale
        // 1.6 before the counter starts.
        WidgetFactory.fitTextOnOneLine(betLabel,
                betSign + CompactNumber.abbreviate(betAmount), 1.6f);

        // Step is betAmount/40 + 1, e.g. 2500 gives 63 per 0.04-second tick; the +1 keeps the step
        // at least 1 when betAmount is below 40, including zero.
        ActorActions.animateCounter(betLabel, betSign, 0,
                betAmount, betAmount / 40 + 1, 0.04f);

        float cardsX = 50 + avatarRoot.b(16);
        float centerY = height / 2;
        addCardFrames(seat.cardNames, cardsX, centerY, 8, 300, height, row);

        rowGroups.add(row);
    }

    /**
     * Only the cards added here are children of group, so the delayed loop moves cards alone.
     */
    private void addCardFrames(List<String> cardNames, float x, final float y,
                               int align, float width, float height, com.badlogic.gdx.e.a.e_2 parent) {
        final com.badlogic.gdx.e.a.e_2 group = new com.badlogic.gdx.e.a.e_2();
        group.c(width, height);
        group.b(x, y, align);
        parent.d(group);

        // cards start stacked at the left edge and fan out after a delay
        for (String name : cardNames) {
            com.badlogic.gdx.e.a.b.b_2 card = WidgetFactory.createImage(
                    Loader.getTexture(name), 0, height / 2, 1, group
            );
            card.d(1);
            card.e(0.4f);
            card.f(90);
        }

        ak.b(new ak.a_2() {
            @Override
            public void run() {
                // Child i ends at x = 50 * i, so three cards land at 0, 50 and 100, all at half
                // the row height.
                for (int i = 0; i < group.L().b; i++) {
                    ActorActions.addMoveTo(
                            group.L().a(i),
                            50 * i, height / 2, 1, 0.4f, d_2.e, null
                    );
                }
            }
        }, 1);
    }
}
