/*
 * On show, calls K on both ad widgets, sends leaderboard and player-rank requests through the
 * platform with empty Player.Source callbacks, then runs the base BaseScreen show.
 */
package app.screen;

import app.playback.Player;
import com.game.MainGame;

public class AdScreen extends BaseScreen {
    public static AdScreen instance;
    private com.badlogic.gdx.e.a.b.e_2 topAd = new com.badlogic.gdx.e.a.b.e_2();
    private com.badlogic.gdx.e.a.b.e_2 bottomAd = new com.badlogic.gdx.e.a.b.e_2();

    @Override
    public void show() {
        bottomAd.K();
        topAd.K();

        MainGame.platform.requestLeaderboard(new Player.Source() {

        });
        MainGame.platform.requestPlayerRank(new Player.Source() {

        });


        setAdsVisible(true);

        super.show();
    }

    private void setAdsVisible(boolean b) {
    }
}
