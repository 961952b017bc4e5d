/*
 * Adapts the seat for the human player. The hand is laid out face up, and turns wait for a click
 * instead of an automatic pick. beginTurn highlights each tile that BoardScene.canPlay accepts and
 * attaches a listener that stores it in ShotInput.selected and asks for a hint. submitCard then
 * plays the tile, relays the hand and ends the turn. Money changes are mirrored into MainGame, and
 * the static instance exposes this seat to other code.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.GameUtils;
import CalmeVo.LeftClickListener;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.Translator;

import app.match.CompactNumber;
import app.screen.MenuScreen;
import game.core.MainGame;
import game.core.ShotInput;
import game.core.TurnManager;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.utils.ak;

public class LocalPlayerSeat extends PlayerSeat {

    /**
     * Set by the constructor, so it refers to the most recently built local seat.
     */
    public static LocalPlayerSeat instance;

    public LocalPlayerSeat(float x, float y, int align, e_2 parent) {
        super(x, y, align, parent);
        instance = this;

        avatarImage.e(1f);
        // The hand anchor is offset by +240 where PlayerSeat uses -240. Slots use the full "back"
        // texture width, not 80% of it.
        center = new k(b(1), c(1) + 240f);

        cardWidth = Loader.getTexture("back").o();
        layoutSlots(center.d, center.e, cardWidth);

        qualuotIcon.b(w()/2f + 240f);
        turnIcon.b(w()/2f);

        name = "player";
    }

    /**
     * Unlike setPlayer, this leaves money and side unchanged.
     */
    public void initPlayer(String name, com.badlogic.gdx.e.a.c.c_2 avatar) {
        this.avatar = avatar;
        this.name = name;
        nameLabel.a(name);
        avatarImage.a(avatar);
    }

    private void hideCards() {
        for(String str : cardNames) {
            Tile tile = TileDeck.findTile(str);
            tile.setHighlighted(false);
            tile.n();
        }
    }

    @Override
    public void showHand() {
        for (final String str : cardNames) {
            final Tile tile = TileDeck.findTile(str);
            tile.setHighlighted(true);
        }
        super.showHand();
    }

    @Override
    public void addMoney(long amount) {
        // Mirrors the change into MainGame before updating this seat's own total and label.
        MainGame.addMoney(amount);
        money += amount;
        moneyLabel.a(CompactNumber.abbreviate(money));
    }

    @Override
    public void spreadCards() {
        SoundManager.playSound("downcards");
        arrangeHand(true);
        for (final String str : cardNames) {
            final Tile tile = TileDeck.findTile(str);
            tile.setHighlighted(false);
            tile.animateScale(1f, 0.4f);
        }
    }

    @Override
    public void beginTurn() {
        qualuotIcon.c(false);
        boolean hasMove = false;
        for(final String str : cardNames) {
            if(BoardScene.instance.canPlay(str)) {
                final Tile tile = TileDeck.findTile(str);
                tile.setHighlighted(true);
                // A new listener is attached on every turn in which the tile is playable. Only a
                // press with pointer 0 while MainGame.running selects it, but every press returns
                // true.
                tile.a(new LeftClickListener() {
                    @Override
                    public boolean a(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, int button) {
                        if(pointer == 0 && MainGame.running) {
                            ShotInput.selected = tile;
                            BoardScene.instance.showHint(tile);
                            return true;
                        }
                        return true;
                    }
                });
                hasMove = true;
            }
        }

        // With nothing playable, the menu button image switches to a language-suffixed name, and a
        // different name is used once the deck is empty.
        if(!hasMove) {
            String imgName = "bocbai-" + Translator.currentLanguage();
            if(TileDeck.instance.isEmpty()) {
                imgName = "qualuot-" + Translator.currentLanguage();
            }
            MenuScreen.instance.setButtonImage(imgName);
        }
    }

    @Override
    protected void playCard(String tileName) {
        SoundManager.playSound("playcard");
        passCount = 0;
        Tile tile = TileDeck.findTile(tileName);
        tile.n();
        // Human plays go through playRight, where computer seats use playLeft.
        BoardScene.instance.playRight(tile);
        cardNames.remove(tileName);

        if(cardNames.size() <= 0) {
            GameUtils.log("het bai");
            TurnManager.instance.endGame();
        }
    }

    /**
     * Order matters here. playCard removes the tile from cardNames before arrangeHand relays the
     * rest, hideCards then clears highlights on the remaining tiles, and endTurn passes control on
     * last.
     */
    public void submitCard(String tileName) {
        playCard(tileName);
        arrangeHand(false);
        hideCards();
        endTurn();
    }

    @Override
    public void drawCard() {
        if(TileDeck.instance.isEmpty()) {
            SoundManager.playSound("turnoff");
            passCount++;
            showQualuot();
            endTurn();
        } else {
            // Unlike the computer seat, the drawn tile is shown face up and the hand is relaid
            // once its move finishes.
            final Tile tile = TileDeck.instance.drawTile();
            addCard(tile.pips);
            tile.showFace();
            tile.setHighlighted(false);
            ActorActions.addRotateTo(tile, 90f, 0.4f, com.badlogic.gdx.math.d_2.e, null);
            ActorActions.addMoveTo(tile, b(1), c(1), 1, 0.4f, com.badlogic.gdx.math.d_2.e, new a_2() {
                @Override
                public boolean a(float f) {
                    arrangeHand(false);
                    return true;
                }
            });

            // Runs beginTurn again after 0.6 s so the drawn tile can be offered. The task is kept
            // in pendingTasks so clearTasks reaches it.
            pendingTasks.add(ak.b(new ak.a_2() {
                @Override
                public void run() {
                    beginTurn();
                }
            }, 0.6f));
        }
    }
}
