/*
 * Builds the 28 tiles, one per pair i1 ≤ i2 in 0..6, on a stock pile, keeping them in a list that
 * sets draw order and a map by name. drawTile deals in list order by advancing drawIndex;
 * shuffleStock reorders the list and re-adds the tiles to the stock pile, and restock rewinds
 * drawIndex and resets each tile. The static helpers move actors between the stock and discard
 * piles built by the latest constructor.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.StageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileDeck extends com.badlogic.gdx.e.a.e_2 {
    public static TileDeck instance;

    private static com.badlogic.gdx.e.a.e_2 discardPile, stockPile;
    private List<Tile> tiles;
    private Map<String, Tile> tilesByKey;
    /**
     * Index of the next tile to deal; tiles before it have left the stock.
     */
    private int drawIndex = 0;

    public TileDeck(){
        instance = this;
        StageManager.instance.addToLayer(0, this);

        discardPile = new com.badlogic.gdx.e.a.e_2();
        stockPile = new com.badlogic.gdx.e.a.e_2();
        d(discardPile);
        d(stockPile);

        tiles = new ArrayList<>();
        tilesByKey = new HashMap<>();

        float x = StageManager.designWidth / 2;
        float y = StageManager.designHeight / 2;
        for(int i1 = 0; i1 <= 6; i1++){
            for(int i2 = i1; i2 <= 6; i2++){
                String name = i1 + "_" + i2;
                Tile tile = new Tile(name, x, y, stockPile);
                tiles.add(tile);
                tilesByKey.put(name, tile);
            }
        }

        shuffleStock();
    }

    /**
     * Only undrawn tiles, from drawIndex on, are animated.
     */
    public void animateStock(float x, float y, int align){
        for(int i = drawIndex; i < tiles.size(); i++){
            Tile tile = tiles.get(i);
            ActorActions.addMoveTo(tile, x, y, align, 0.4f, com.badlogic.gdx.math.d_2.e, null);
            ActorActions.addScaleTo(tile, 0.6f, 0.6f, 0.4f, com.badlogic.gdx.math.d_2.e, null);
        }
    }

    public boolean isEmpty(){
        return drawIndex >= tiles.size();
    }

    /**
     * Callers need isEmpty to be false; at drawIndex equal to the size, tiles.get throws
     * IndexOutOfBoundsException.
     */
    public Tile drawTile(){
        Tile tile = tiles.get(drawIndex);
        drawIndex++;
        return tile;
    }

    /**
     * drawIndex is not touched here; restock rewinds it.
     */
    public void shuffleStock(){
        Collections.shuffle(tiles);
        stockPile.K();
        for(Tile tile:tiles){
            stockPile.a(0, tile);
        }
    }

    public void restock(){
        drawIndex = 0;
        for(Tile tile:tiles){
            stockPile.d(tile);
            tile.resetTile();
            tile.b(StageManager.designWidth / 2, StageManager.designHeight / 2, 1);
        }
    }

    public static Tile findTile(String name){
        return instance.tilesByKey.get(name);
    }

    public static void returnToStock(com.badlogic.gdx.e.a.b_2 tile){
        stockPile.e(tile);
        stockPile.a(0, tile);
    }

    public static void discard(com.badlogic.gdx.e.a.b_2 tile){
        discardPile.d(tile);
    }

    public static void placeAfter(com.badlogic.gdx.e.a.b_2 before, com.badlogic.gdx.e.a.b_2 after){
        stockPile.e(after);
        stockPile.c(before, after);
    }
}
