/*
 * A scene actor for one tile named by its "a_b" pips string; it shows the back texture until
 * showFace swaps in the front, and keeps scale and baseY for BoardScene's vertical re-centring.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.Loader;

import com.badlogic.gdx.e.a.c.i;
import com.badlogic.gdx.graphics.g2d.m;

public class Tile extends com.badlogic.gdx.e.a.b.b_2 {
    public String pips;
    private com.badlogic.gdx.e.a.c.c_2 backFace, frontFace;
    private boolean highlighted = false;
    /**
     * scale holds the last target from animateScale or resetTile; baseY is the y before BoardScene
     * adds its yOffset.
     */
    public float scale = 1, baseY = 0;

    public Tile(String pips, float x, float y, com.badlogic.gdx.e.a.e_2 parent){
        this.pips = pips;

        m back = Loader.getTexture("back");
        backFace = new i(back);
        frontFace = new i(Loader.getTexture(pips));

        a(backFace);
        c(back.n(), back.o());
        b(x, y, 1);
        d(1);
        parent.d(this);
    }

    public void showFace(){
        a(frontFace);
    }

    // double blank counts as 13
    public int pipTotal(){
        String[] arr = pips.split("_", 2);
        int num1 = Integer.parseInt(arr[0]);
        int num2 = Integer.parseInt(arr[1]);
        // Example: "0_0" gives 13 and "2_5" gives 7, so bestPlayable ranks double blank above
        // "6_6" at 12.
        if(num1 == 0 && num2 == 0) return 13;
        return num1 + num2;
    }

    public void setHighlighted(boolean highlighted){
        this.highlighted = highlighted;
        if(highlighted){
            a(com.badlogic.gdx.graphics.b_2.c);
        }else{
            a(com.badlogic.gdx.graphics.b_2.f);
        }
    }

    /**
     * Called for every tile by TileDeck.restock; returns scale to 1 and shows the back face again.
     */
    public void resetTile(){
        scale = 1;
        setHighlighted(true);
        a(backFace);
        f(0);
        e(scale);
        a(com.badlogic.gdx.graphics.b_2.c);
        c(true);
        n();
    }

    public void animateScale(float rate, float time){
        scale = rate;
        ActorActions.addScaleTo(this, scale, scale, time, com.badlogic.gdx.math.d_2.e, null);
    }
}
