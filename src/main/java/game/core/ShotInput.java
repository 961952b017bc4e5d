package game.core;

import CalmeVo.StageManager;
import app.board.BoardScene;
import app.board.LocalPlayerSeat;
import app.board.Tile;

import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.e.a.g;
import com.badlogic.gdx.math.k;

/**
 * One stage-wide listener that drags the selected tile and decides on release what to do with it.
 */
public class ShotInput {

    public static Tile selected;
    public static ShotInput instance;
    public static k dragStart;

    public ShotInput() {
        instance = this;
        registerListener();
    }

    private void registerListener() {
        g listener = new g() {
            @Override
            public boolean a(f_2 event, float x, float y, int pointer, int button) {
                // Recorded for every touch so release can tell a tap from a drag.
                dragStart = new k(x, y);
                return true;
            }

            @Override
            public void a(f_2 event, float x, float y, int pointer) {
                if (selected == null) return;
                // keep the tile centered on the pointer
                selected.b(x, y, 1);
                BoardScene.instance.highlightPlayable(selected);
                super.a(event, x, y, pointer);
            }

            @Override
            public void b(f_2 event, float x, float y, int pointer, int button) {
                if (selected == null) return;
                // A movement of at most 10 units counts as a tap and submits the tile; a drag
                // released at y 512 or lower puts the tile back in the hand, and any higher
                // release submits it.
                if (dragStart.b(x, y) <= 10) {
                    BoardScene.instance.highlightPlayable(selected);
                    LocalPlayerSeat.instance.submitCard(selected.pips);
                } else if (y <= 512) LocalPlayerSeat.instance.arrangeHand(false);
                else LocalPlayerSeat.instance.submitCard(selected.pips);
                BoardScene.instance.hideHints();
                // Clearing the selection ends the drag, so later moves and releases are ignored
                // until a new tile is selected.
                selected = null;
                super.b(event, x, y, pointer, button);
            }
        };
        StageManager.instance.addListener(listener);
    }
}
