/*
 * Supplies opponents from 12 names and 8 avatars. assignPlayer shuffles both pools and gives their
 * first items to a seat, removing them so no other seat gets them. swapPlayer does the same but
 * then returns the seat's previous name and avatar to the pools, so pool sizes stay level. Money
 * for a new opponent is drawn between a minimum and twice that minimum. The minimum is the
 * player's money, or 500000 when the player has under 5000; for example, 20000 gives 20000 to
 * 40000, and 3000 gives 500000 to 1000000.
 */
package game.core;

import CalmeVo.GameUtils;
import CalmeVo.Loader;
import app.board.PlayerSeat;
import app.playback.Player;

import com.badlogic.gdx.e.a.c.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerPool {

    private List<String> names;
    private List<com.badlogic.gdx.e.a.c.c_2> avatars;
    public static PlayerPool instance;

    public PlayerPool() {
        instance = this;
        loadNamesAndAvatars();
        registerListeners();
    }

    private void registerListeners() {
        com.game.MainGame.platform.setSource(new Player.Source() {
        });
    }

    private void loadNamesAndAvatars() {
        names = new ArrayList<>();
        avatars = new ArrayList<>();
        names.add("blueFox21");
        names.add("mintcloud");
        names.add("riverstone");
        names.add("kiwi_bay");
        names.add("n0.0va");
        names.add("TopazQ");
        names.add("Lumo");
        names.add("sandpiper");
        names.add("Orvelle");
        names.add("tide_rix");
        names.add("pinecone");
        names.add("_QRT_");
        for (int i = 1; i <= 8; i++)
            avatars.add(new i(Loader.getTexture("avatar" + i)));
    }

    public void assignPlayer(PlayerSeat seat, int side) {
        Collections.shuffle(avatars);
        Collections.shuffle(names);
        long minMoney = MainGame.money;
        if (minMoney < 5000) minMoney = 500000;
        long maxMoney = 2 * minMoney;
        seat.setPlayer(names.get(0), avatars.get(0), GameUtils.randomLong(minMoney, maxMoney), side);
        // Removal is what stops the same avatar and name from going to two seats; after the three
        // initial assignments, 9 names and 5 avatars remain.
        avatars.remove(0);
        names.remove(0);
    }

    public void swapPlayer(PlayerSeat seat, boolean animate) {
        com.badlogic.gdx.e.a.c.c_2 oldAvatar = seat.avatar;
        String oldName = seat.name;
        Collections.shuffle(avatars);
        Collections.shuffle(names);
        long money = MainGame.money;
        if (money < 5000) money = 500000;
        long maxMoney = money * 2;
        seat.replacePlayer(avatars.get(0), names.get(0), GameUtils.randomLong(money, maxMoney), animate);
        avatars.remove(0);
        names.remove(0);
        // The old name and avatar go back only after the draw, so a seat never gets its own back
        // in the same call.
        avatars.add(oldAvatar);
        names.add(oldName);
    }
}
