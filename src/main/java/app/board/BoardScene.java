/*
 * Lays out a chain of tiles from the stage centre and tracks its two open ends as TilePlacement
 * values, leftEnd and rightEnd, which are null together on an empty board. showHint passes the
 * matching ends' positions to two slot widgets, highlightPlayable picks one slot as activeSlot
 * with its end as activeEnd, and playRight plays onto that end, while playLeft searches the ends
 * itself. placeTile sends the tile to the discard pile and animates it, and when the move ends
 * relayoutTiles recomputes yOffset so the chain stays centred vertically.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.Loader;
import CalmeVo.StageManager;
import CalmeVo.WidgetFactory;
import board.TilePlacement;

import com.badlogic.gdx.math.k;

import java.util.ArrayList;
import java.util.List;

public class BoardScene extends com.badlogic.gdx.e.a.e_2 {
    /**
     * Set by the constructor to the latest board; MatchRules reads the open ends through it.
     */
    public static BoardScene instance;

    /**
     * Tiles placed since the last reset, in play order; relayoutTiles moves every one of them.
     */
    private List<Tile> placedTiles;
    /**
     * leftEnd and rightEnd are set and cleared together; activeEnd is chosen by highlightPlayable
     * and is the end playRight extends.
     */
    private TilePlacement leftEnd, rightEnd, activeEnd;
    private com.badlogic.gdx.e.a.b.b_2 leftSlot, rightSlot, activeSlot;
    private float yOffset = 0;

    public BoardScene(){
        instance = this;
        StageManager.instance.addToLayer(0, this);

        // These static layout values are set here, before any placement exists; step is also the
        // unit for the 2-by-1-step slots and for the first tile's ends 2 steps either side.
        TilePlacement.step = Loader.getTexture("0_0").o() * 0.46f;
        TilePlacement.minX = StageManager.designWidth / 2 - TilePlacement.step * 3.1f;
        TilePlacement.maxX = StageManager.designWidth / 2 + TilePlacement.step * 3.0f;

        leftSlot = WidgetFactory.createColoredImage(com.badlogic.gdx.graphics.b_2.w, 0, 0,
                12, (int)(TilePlacement.step * 2), (int)TilePlacement.step, this);
        rightSlot = WidgetFactory.createColoredImage(com.badlogic.gdx.graphics.b_2.w, 0, 0,
                12, (int)(TilePlacement.step * 2), (int)TilePlacement.step, this);
        leftSlot.c(false);
        rightSlot.c(false);
        leftSlot.d(1);
        rightSlot.d(1);
        placedTiles = new ArrayList<>();
    }

    public void hideHints(){
        leftSlot.c(false);
        rightSlot.c(false);
    }

    /**
     * Only leftSlot is used on an empty board. Otherwise the four pip-to-end checks are
     * independent, so one tile can set up both slots: with ends 3 and 5, tile "3_5" matches
     * leftEnd and rightEnd. A matched slot gets angle 0 for a horizontal end, else 90, and the
     * end's posY plus yOffset; an unmatched slot is left as it was until hideHints.
     */
    public void showHint(Tile tile){
        float midX = StageManager.designWidth / 2;
        float midY = StageManager.designHeight / 2;
        float ang = 0;

        String[] arr = tile.pips.split("_", 2);
        int leftPip = Integer.parseInt(arr[0]);
        int rightPip = Integer.parseInt(arr[1]);

        if(leftEnd == null){
            leftSlot.c(true);
            leftSlot.b(midX, midY, 1);
        }else{
            if(leftPip == leftEnd.index){
                leftSlot.b(leftEnd.posX, leftEnd.posY + yOffset, 1);
                ang = leftEnd.orientation == TilePlacement.Orientation.Horizontal ? 0 : 90;
                leftSlot.f(ang);
                leftSlot.c(true);
                leftSlot.F().L = 0.5f;
            }
            if(leftPip == rightEnd.index){
                ang = rightEnd.orientation == TilePlacement.Orientation.Horizontal ? 0 : 90;
                rightSlot.f(ang);
                rightSlot.b(rightEnd.posX, rightEnd.posY + yOffset, 1);
                rightSlot.c(true);
                rightSlot.F().L = 0.5f;
            }
            if(rightPip == leftEnd.index){
                ang = leftEnd.orientation == TilePlacement.Orientation.Horizontal ? 0 : 90;
                leftSlot.f(ang);
                leftSlot.b(leftEnd.posX, leftEnd.posY + yOffset, 1);
                leftSlot.c(true);
                leftSlot.F().L = 0.5f;
            }
            if(rightPip == rightEnd.index){
                ang = rightEnd.orientation == TilePlacement.Orientation.Horizontal ? 0 : 90;
                rightSlot.f(ang);
                rightSlot.b(rightEnd.posX, rightEnd.posY + yOffset, 1);
                rightSlot.c(true);
                rightSlot.F().L = 0.5f;
            }
        }
    }

    /**
     * The tile joins placedTiles at once while the relayout waits for the 0.4-second move, so the
     * relayout includes it; callers must set baseY first.
     */
    private void placeTile(final Tile tile, float x, float y, float angle){
        TileDeck.discard(tile);
        ActorActions.addScaleTo(tile, 0.5f, 0.5f, 0.4f, com.badlogic.gdx.math.d_2.e, null);
        ActorActions.addRotateTo(tile, angle, 0.4f, com.badlogic.gdx.math.d_2.e, null);
        ActorActions.addMoveTo(tile, x, y, 1, 0.4f, com.badlogic.gdx.math.d_2.e, new com.badlogic.gdx.e.a.a_2(){
            @Override
            public boolean a(float delta) {
                relayoutTiles();
                return true;
            }
        });
        tile.showFace();
        placedTiles.add(tile);
    }

    /**
     * On an empty board the tile goes to the stage centre unrotated and the two ends start 2 steps
     * to its left and right.
     */
    public void playLeft(Tile tile){
        String[] arr = tile.pips.split("_", 2);
        int leftPip = Integer.parseInt(arr[0]);
        int rightPip = Integer.parseInt(arr[1]);
        float angle = 0;

        if(leftEnd == null){
            float x = StageManager.designWidth / 2;
            float y = StageManager.designHeight / 2;
            tile.baseY = y;
            placeTile(tile, x, y, 0);
            leftEnd = new TilePlacement(leftPip, x - 2 * TilePlacement.step, y, TilePlacement.Orientation.Horizontal,
                    TilePlacement.Facing.Up, TilePlacement.Side.Left);
            rightEnd = new TilePlacement(rightPip, x + 2 * TilePlacement.step, y, TilePlacement.Orientation.Horizontal,
                    TilePlacement.Facing.Down, TilePlacement.Side.Right);
        }else{
            // Precondition: the tile fits an open end (see canPlay), else anchor stays null. The
            // anchor == null guards make the first match win. Example: ends 4 and 6, tile "6_4":
            // leftPip 6 hits rightEnd, which advances by 4; the third check is skipped though 4
            // equals leftEnd.
            boolean onRight = false;
            TilePlacement anchor = null;
            if(leftPip == leftEnd.index){
                onRight = true;
                anchor = leftEnd;
                leftEnd = leftEnd.next(rightPip);
            }
            if(leftPip == rightEnd.index && anchor == null){
                onRight = true;
                anchor = rightEnd;
                rightEnd = rightEnd.next(rightPip);
            }
            if(rightPip == leftEnd.index && anchor == null){
                anchor = leftEnd;
                leftEnd = leftEnd.next(leftPip);
            }
            if(rightPip == rightEnd.index && anchor == null){
                anchor = rightEnd;
                rightEnd = rightEnd.next(leftPip);
            }
            // Example: a horizontal anchor whose canTurn() is false, joined by leftPip (onRight
            // true), gives 180; a vertical anchor picks 90 or 270 the same way.
            if(anchor.orientation == TilePlacement.Orientation.Horizontal){
                if(onRight == anchor.canTurn()) angle = 0;
                else angle = 180;
            }else{
                if(onRight == anchor.canTurn()) angle = 90;
                else angle = 270;
            }
            // baseY stores the unshifted y so relayout can add the current yOffset.
            tile.baseY = anchor.posY;
            placeTile(tile, anchor.posX, anchor.posY + yOffset, angle);
        }
    }

    /**
     * Like playLeft, but the end is activeEnd rather than a search; activeEnd is not updated here,
     * so highlightPlayable must run again before the next call.
     */
    public void playRight(Tile tile){
        String[] arr = tile.pips.split("_", 2);
        int leftPip = Integer.parseInt(arr[0]);
        int rightPip = Integer.parseInt(arr[1]);
        float angle = 0;

        if(leftEnd == null){
            // highlightPlayable makes leftSlot the active slot on an empty board, the slot
            // showHint set to the stage centre.
            float x = activeSlot.b(1);
            float y = activeSlot.c(1);
            tile.baseY = y;
            placeTile(tile, x, y, 0);
            leftEnd = new TilePlacement(leftPip, x - 2 * TilePlacement.step, y, TilePlacement.Orientation.Horizontal,
                    TilePlacement.Facing.Up, TilePlacement.Side.Left);
            rightEnd = new TilePlacement(rightPip, x + 2 * TilePlacement.step, y, TilePlacement.Orientation.Horizontal,
                    TilePlacement.Facing.Down, TilePlacement.Side.Right);
        }else{
            boolean onRight = false;
            if(leftPip == activeEnd.index){
                if(activeEnd.equals(leftEnd)){
                    leftEnd = leftEnd.next(rightPip);
                }else{
                    rightEnd = rightEnd.next(rightPip);
                }
                onRight = true;
            }else if(rightPip == activeEnd.index){
                if(activeEnd.equals(leftEnd)){
                    leftEnd = leftEnd.next(leftPip);
                }else{
                    rightEnd = rightEnd.next(leftPip);
                }
            }

            if(activeEnd.orientation == TilePlacement.Orientation.Horizontal){
                if(onRight == activeEnd.canTurn()) angle = 0;
                else angle = 180;
            }else{
                if(onRight == activeEnd.canTurn()) angle = 90;
                else angle = 270;
            }
            tile.baseY = activeEnd.posY;
            placeTile(tile, activeEnd.posX, activeEnd.posY + yOffset, angle);
        }
    }

    /**
     * Clears chain state only; activeEnd, activeSlot and the slots keep their values, and
     * TileDeck.restock resets the tile actors.
     */
    public void reset(){
        placedTiles.clear();
        yOffset = 0;
        leftEnd = null;
        rightEnd = null;
    }

    // pip value left open after playing the tile: -1 on an empty board, -2 if it fits no end
    public int openEndValue(String name){
        // Ends are checked left first, so with ends 2 and 5, tile "5_2" fits both but returns 5,
        // the left-end answer.
        if(leftEnd == null) return -1;
        String[] arr = name.split("_", 2);
        int num1 = Integer.parseInt(arr[0]);
        int num2 = Integer.parseInt(arr[1]);

        if(num1 == leftEnd.index) return num2;
        if(num2 == leftEnd.index) return num1;
        if(num1 == rightEnd.index) return num2;
        if(num2 == rightEnd.index) return num1;

        return -2;
    }

    /**
     * Empty board: leftSlot becomes active and activeEnd is kept. If s() differs between the
     * slots, the one returning true wins with its end. Otherwise each slot's anchor point is
     * compared with the sample's through a(); the smaller picks left, a tie picks right.
     */
    public void highlightPlayable(Tile sample){
        if(leftEnd == null){
            activeSlot = leftSlot;
            activeSlot.F().L = 1;
            activeSlot.c(true);
            return;
        }else if(leftSlot.s() != rightSlot.s()){
            if(leftSlot.s()){
                activeEnd = leftEnd;
                activeSlot = leftSlot;
            }
            if(rightSlot.s()){
                activeEnd = rightEnd;
                activeSlot = rightSlot;
            }
            activeSlot.F().L = 1;
            return;
        }
        k pointA = anchorOf(sample, 1);
        k pointB = anchorOf(leftSlot, 1);
        k pointC = anchorOf(rightSlot, 1);
        if(pointA.a(pointB) < pointA.a(pointC)){
            activeSlot = leftSlot;
            activeEnd = leftEnd;
        }else{
            activeSlot = rightSlot;
            activeEnd = rightEnd;
        }
        leftSlot.F().L = 0.5f;
        rightSlot.F().L = 0.5f;
        activeSlot.F().L = 1f;
    }

    private void relayoutTiles(){
        // Example: designHeight 720, ends at y 300 and 340 give yOffset 360 − 320 = 40; each tile
        // moves to baseY + 40 over 0.2 seconds, keeping the x read through b(1).
        yOffset = StageManager.designHeight / 2 - (leftEnd.posY + rightEnd.posY) / 2;
        for(Tile tile:placedTiles){
            float x = tile.b(1);
            float y = tile.baseY;
            ActorActions.addMoveTo(tile, x, y + yOffset, 1,
                    0.2f, com.badlogic.gdx.math.d_2.e, null);
        }
    }

    public boolean canPlay(String name){
        if(leftEnd == null) return true;
        String[] arr = name.split("_", 2);
        int num1 = Integer.parseInt(arr[0]);
        int num2 = Integer.parseInt(arr[1]);

        if(num1 == leftEnd.index) return true;
        if(num2 == leftEnd.index) return true;
        if(num1 == rightEnd.index) return true;
        if(num2 == rightEnd.index) return true;

        return false;
    }

    public int[] openEnds(){
        // Null on an empty board, which MatchRules.findMove treats as no move.
        if(leftEnd == null) return null;
        return new int[]{leftEnd.index, rightEnd.index};
    }

    public k anchorOf(com.badlogic.gdx.e.a.b_2 actor, int align){
        return new k(actor.b(align), actor.c(align));
    }
}
