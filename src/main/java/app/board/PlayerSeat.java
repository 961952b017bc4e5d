/*
 * Runs one table seat: its avatar, name and money labels, the card-count, turn, result and qualuot
 * icons, and the names of the tiles it holds. Computer players use it as is, and LocalPlayerSeat
 * overrides it. A turn starts in beginTurn, which asks MatchRules.pickHint for a tile and, after a
 * delay, either plays it and ends the turn or calls drawCard. drawCard adds a tile and reschedules
 * beginTurn, or counts a pass when the deck is empty. endTurn hands control to TurnManager only
 * while MainGame.running is true. passCount is static and shared by every seat.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.GameUtils;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.StageManager;
import CalmeVo.Translator;
import CalmeVo.WidgetFactory;

import app.match.AdaptiveDifficulty;
import app.match.CompactNumber;
import app.match.MatchRules;
import app.screen.TableSetupScreen;
import game.core.MainGame;
import game.core.TurnManager;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.b.c_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.i;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.utils.ak;

import java.util.ArrayList;
import java.util.List;

public class PlayerSeat extends e_2 {

    public static int passCount; //consecutive passes since the last played card
    protected k[] oddSlots;
    protected k[] evenSlots;
    public String name;
    public com.badlogic.gdx.e.a.c.c_2 avatar;
    public int side;
    public PlayerSeat neighbor;
    protected float cardWidth = 0f;
    public int points = 0; //total pips of your hand
    public long money = 0;
    public long lastBet = 0;

    protected e_2 container;
    protected c_2 countLabel;
    public b_2 turnIcon;
    protected b_2 avatarImage;
    protected c_2 nameLabel;
    protected c_2 moneyLabel;
    protected b_2 resultIcon;
    public List<String> cardNames;
    protected b_2 qualuotIcon;
    public k center;
    /**
     * Holds the delayed steps scheduled by beginTurn and drawCard. clearTasks calls a() on each
     * and then empties the list.
     */
    protected List<ak.a_2> pendingTasks;

    public PlayerSeat(final float x, float y, int align, e_2 parent) {
        m frame = Loader.getTexture("avatar_frame");
        c(frame.n(), frame.o());
        b(x, y, align);
        parent.d(this);

        container = new e_2();
        container.c(v(), w());
        container.b(x, y, align);
        container.a(i.disabled);
        // The count label and the result and qualuot icons go into this container, which is added
        // to layer 1 separately with the same x, y and align as the seat.
        StageManager.instance.addToLayer(1, container);

        countLabel = WidgetFactory.createLabel("x5", com.badlogic.gdx.graphics.b_2.e, 1f, v()/2f, w()/2f - 240f, 1, container);
        countLabel.c(false);

        turnIcon = WidgetFactory.createImage(Loader.getTexture("icon_turn"), v()/2f, w(), 1, this);
        turnIcon.d(1);

        b_2 avatarFrame = WidgetFactory.createImage(Loader.getTexture("avatar_frame"), this);
        avatarFrame.d(1);
        avatarFrame.e(0.7f);
        avatarImage = WidgetFactory.createColoredImage(com.badlogic.gdx.graphics.b_2.c, avatarFrame.b(1), avatarFrame.c(1), 1,
                (int) (avatarFrame.v() * 0.7f) - 20, (int) (avatarFrame.w() * 0.7f) - 20, this);

        b_2 avatarPlate = WidgetFactory.createImage(Loader.getTexture("avatar_overlay"), avatarFrame.b(4) + 28, avatarFrame.c(4), 4, this);
        avatarPlate.e(0.8f);
        nameLabel = WidgetFactory.createLabel("Master", com.badlogic.gdx.graphics.b_2.c, 0.8f, avatarPlate.b(1) - 28, avatarPlate.c(1) + 15, 1, this);
        moneyLabel = WidgetFactory.createLabel("250k", com.badlogic.gdx.graphics.b_2.s, 0.8f, avatarPlate.b(1) - 28, avatarPlate.c(1) - 30, 1, this);
        nameLabel.a(new c_2.a_2(Loader.fontName, com.badlogic.gdx.graphics.b_2.c));
        moneyLabel.a(new c_2.a_2(Loader.fontMoney, com.badlogic.gdx.graphics.b_2.c));

        resultIcon = WidgetFactory.createImage(Loader.getTexture("icon_thang-en"), v()/2f, w()/2f + 60, 1, container);

        cardNames = new ArrayList<String>();
        qualuotIcon = WidgetFactory.createImage(Loader.getTexture("icon_qualuot-en"), v()/2f, w()/2f - 240, 1, container);
        qualuotIcon.d(1);
        Translator.instance.registerImage("icon_qualuot", qualuotIcon);

        // Computer hands sit 240 below the seat anchor and use 80% of the "back" texture width per
        // slot.
        center = new k(b(1), c(1) - 240f);
        cardWidth = Loader.getTexture("back").o() * 0.8f;
        layoutSlots(center.d, center.e, cardWidth);

        pendingTasks = new ArrayList<ak.a_2>();

        setMoney(5000000);
    }

    public void setPlayer(String name, com.badlogic.gdx.e.a.c.c_2 avatar, long amount, int side) {
        this.money = amount;
        // Rounds down to a multiple of 1000, so 1,234,567 becomes 1,234,000. addMoney(0) then only
        // refreshes the label, and in LocalPlayerSeat it also calls MainGame.addMoney(0).
        money /= 1000;
        money *= 1000;
        this.avatar = avatar;
        this.name = name;
        addMoney(0);
        nameLabel.a(name);
        avatarImage.a(avatar);
        this.side = side;
    }

    public void replacePlayer(final com.badlogic.gdx.e.a.c.c_2 avatar, final String name, final long money, boolean animate) {
        if(animate) {
            // slide out of view, swap the player, then slide back
            final float dx = this.t();
            final float dy = this.u();
            float x = dx;
            // Sides 0 and 1 slide 600 units in opposite directions on the first coordinate, and
            // side 2 slides 300 on the second. Any other side gets no offset.
            if(side == 0) x -= 600;
            if(side == 1) x += 600;
            float y = dy;
            if(side == 2) y += 300;

            // setPlayer runs only when the outgoing move completes, so the new name and avatar
            // appear while the seat is away; the seat then moves back to dx, dy.
            ActorActions.addMoveTo(this, x, y, 12, 0.6f, com.badlogic.gdx.math.d_2.e, new a_2() {
                @Override
                public boolean a(float delta) {
                    setPlayer(name, avatar, money, side);
                    ActorActions.addMoveTo(PlayerSeat.this, dx, dy, 12, 0.6f, com.badlogic.gdx.math.d_2.e, null);
                    return true;
                }
            });
        } else {
            setPlayer(name, avatar, money, side);
        }
    }

    public boolean hasEnoughMoney() {
        // Requires three times the selected bet, so a 100,000 bet needs 300,000. The 3L keeps the
        // product in long arithmetic.
        return money >= TableSetupScreen.current.getSelectedBet() * 3L;
    }

    public void setMoney(long amount) {
        money = amount;
        moneyLabel.a(CompactNumber.abbreviate(money));
    }

    public void addMoney(long amount) {
        money += amount;
        moneyLabel.a(CompactNumber.abbreviate(money));
    }

    public void countPoints() {
        points = 0;
        for(String str : cardNames) {
            Tile card = TileDeck.findTile(str);
            points += card.pipTotal();
        }
    }

    protected void showResult(boolean won) {
        float centerX = resultIcon.b(1);
        float centerY = resultIcon.c(1);
        // Texture names carry the current language suffix. The loss texture is loaded first and
        // replaced when won is true.
        m tex = Loader.getTexture("icon_thua-" + Translator.currentLanguage());
        if(won) tex = Loader.getTexture("icon_thang-" + Translator.currentLanguage());
        resultIcon.a(new com.badlogic.gdx.e.a.c.i(tex));
        resultIcon.c(tex.n(), tex.o());
        resultIcon.b(centerX, centerY, 1);
        resultIcon.d(1);
        resultIcon.e(2f);
        ActorActions.addScaleTo(resultIcon, 1f, 1f, 0.6f, com.badlogic.gdx.math.d_2.d, null);
        resultIcon.c(true);
    }

    public void finishRound(int won) {
        // A win is signalled by 0: finishRound(0) shows the win icon, and any other value shows
        // the loss icon.
        showResult(won == 0);
        countLabel.c(false);
        qualuotIcon.c(false);
    }

    public void showHand() {
        arrangeHand(true);
    }

    public void clearTasks() {
        for(ak.a_2 t : pendingTasks) {
            t.a();
        }
        pendingTasks.clear();
    }

    public void reset() {
        // Tasks are handled first, so no delayed beginTurn or drawCard runs against the hand being
        // cleared.
        clearTasks();
        countLabel.c(false);
        resultIcon.c(false);
        turnIcon.c(false);
        qualuotIcon.c(false);
        cardNames.clear();
    }

    public void addCard(String tileName) {
        Tile card = TileDeck.findTile(tileName);
        // If the hand already holds a tile, the new one goes through TileDeck.placeAfter with the
        // last held tile. For an empty hand it goes through returnToStock instead.
        if(cardNames.size() > 0) {
            Tile last = TileDeck.findTile(cardNames.get(cardNames.size() - 1));
            TileDeck.placeAfter(last, card);
        } else TileDeck.returnToStock(card);

        cardNames.add(tileName);
        countLabel.a("x" + cardNames.size());
        SoundManager.playSound("splitcard");
    }

    /**
     * Moves every held tile to center and shows the count label. LocalPlayerSeat instead lays the
     * hand out across its slots.
     */
    public void spreadCards() {
        for(String str : cardNames) {
            Tile card = TileDeck.findTile(str);
            ActorActions.addRotateTo(card, 90f, 0.6f, com.badlogic.gdx.math.d_2.e, null);
            ActorActions.addMoveTo(card, center.d, center.e, 1, 0.6f, com.badlogic.gdx.math.d_2.e, null);
        }
        countLabel.a("x" + cardNames.size());
        countLabel.c(true);
    }

    public void highlightTurn() {
        turnIcon.e(2f);
        turnIcon.c(true);
        ActorActions.addScaleTo(turnIcon, 1f, 1f, 0.6f, com.badlogic.gdx.math.d_2.e, null);
    }

    public void beginTurn() {
        qualuotIcon.c(false);
        final String pick = MatchRules.pickHint(this, LocalPlayerSeat.instance, AdaptiveDifficulty.currentTier());
        float delay = 0.6f;
        // An empty pick means drawing instead of playing. A random think time applies only when
        // there is a pick and more than one tile; otherwise the fixed 0.6 s is used, so a last
        // playable tile goes after 0.6 s.
        if(pick.length() > 0 && cardNames.size() > 1) {
            delay = AdaptiveDifficulty.randomThinkTime();
        }

        pendingTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
            if(pick.length() <= 0) drawCard();
            else {
                playCard(pick);
                // endTurn still runs even if playCard emptied the hand and called endGame. It only
                // advances the turn while MainGame.running is true.
                endTurn();
            }
            }
        }, delay));
    }

    protected void playCard(String tileName) {
        SoundManager.playSound("playcard");
        // Any played card resets the shared counter of consecutive passes.
        passCount = 0;
        Tile tile = TileDeck.findTile(tileName);
        BoardScene.instance.playLeft(tile);
        cardNames.remove(tileName);

        if(cardNames.size() <= 0) {
            GameUtils.log("het bai");
            TurnManager.instance.endGame();
        }

        countLabel.a("x" + cardNames.size());
    }

    protected void showQualuot() {
        qualuotIcon.e(2f);
        qualuotIcon.c(true);
        ActorActions.addScaleTo(qualuotIcon, 1f, 1f, .4f, com.badlogic.gdx.math.d_2.e, null);
    }

    public void drawCard() {
        // An empty deck turns a draw into a pass: passCount grows, the qualuot icon shows and the
        // turn ends.
        if(TileDeck.instance.isEmpty()) {
            SoundManager.playSound("turnoff");
            passCount++;
            showQualuot();
            endTurn();
        } else {
            final Tile tile = TileDeck.instance.drawTile();
            addCard(tile.pips);
            tile.animateScale(.8f, .4f);
            ActorActions.addRotateTo(tile, 90f, 0.4f, com.badlogic.gdx.math.d_2.e, null);
            ActorActions.addMoveTo(tile, center.d, center.e, 1, 0.4f, com.badlogic.gdx.math.d_2.e, null);

            // Drawing does not end the turn. beginTurn runs again after 0.6 s so the new tile can
            // be considered.
            pendingTasks.add(ak.b(new ak.a_2() {
                @Override
                public void run() {
                    beginTurn();
                }
            }, 0.6f));
        }
    }

    protected void endTurn() {
        turnIcon.c(false);
        if(MainGame.running) TurnManager.instance.takeTurn();
    }

    protected void layoutSlots(float centerX, float centerY, float slotWidth) {
        // Index 7 sits at the center and index 7±i sits at ±i slot widths. With width 100, odd
        // slots run from -700 to +700.
        oddSlots = new k[15];
        oddSlots[7] = new k(centerX, centerY);
        for(int i = 1; i < 8; i++) {
            float dX = i * slotWidth;
            oddSlots[7 - i] = new k(centerX - dX, centerY);
            oddSlots[7 + i] = new k(centerX + dX, centerY);
        }

        //even card slot count
        evenSlots = new k[14];
        // Starting at -7.5 widths and adding one width per step puts the even slots at -6.5 to
        // +6.5 widths, with no slot at the center.
        float dX = -slotWidth * 7 - slotWidth / 2f;
        for(int i = 0; i < 14; i++) {
            dX += slotWidth;
            evenSlots[i] = new k(centerX + dX, centerY);
        }
    }

    public void arrangeHand(boolean animate) {
        float totalWidth = cardWidth * cardNames.size();
        float screenWidth = StageManager.designWidth;
        // Shrinks slots so the whole hand fits designWidth and never enlarges them: 16 tiles of
        // width 100 against a designWidth of 1280 give scale 0.8. An empty hand divides by zero
        // into Infinity, which the cap turns into 1, and the loop then does nothing.
        float scale = screenWidth / totalWidth;
        if(scale > 1) scale = 1;

        layoutSlots(center.d, center.e, cardWidth * scale);

        k[] slots = oddSlots;
        // Even counts use evenSlots, and start picks the middle run: 5 tiles use odd slots 5-9,
        // and 4 tiles use even slots 5-8. The hand must hold at most 15 tiles for an odd count or
        // 14 for an even one, or start goes negative.
        if(cardNames.size() % 2 == 0) slots = evenSlots;
        int start = (slots.length - cardNames.size()) / 2;
        for(int i = start; i < cardNames.size() + start; i++) {
            final Tile tile = TileDeck.findTile(cardNames.get(i - start));
            tile.m();
            TileDeck.returnToStock(tile);

            k slot = slots[i];
            ActorActions.addRotateTo(tile, 90f, 0.2f, com.badlogic.gdx.math.d_2.e, null);
            ActorActions.addMoveTo(tile, slot.d, slot.e, 1, 0.2f, com.badlogic.gdx.math.d_2.e, new a_2() {
                @Override
                public boolean a(float delta) {
                    // Faces are shown only when animate is true; otherwise each tile keeps its
                    // current face state.
                    if(animate)tile.showFace();
                    return true;
                }
            });
            // The target scale multiplies each tile's own scale field, so a tile's base size
            // carries into the shrink.
            ActorActions.addScaleTo(tile, tile.scale * scale, tile.scale * scale, 0.2f, com.badlogic.gdx.math.d_2.e, null);
        }
    }
}
