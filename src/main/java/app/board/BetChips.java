/*
 * Animates a bet as a spread of chip images that fly from a start point toward a target, then
 * plays a bet sound. showBet has splitAmount turn the amount into chip counts per denomination,
 * then calls spawnChip once per chip, starting with the largest denomination. The group adds
 * itself to StageManager layer 1 when constructed.
 */
package app.board;

import CalmeVo.ActorActions;
import CalmeVo.GameUtils;
import CalmeVo.Loader;
import CalmeVo.SoundManager;
import CalmeVo.StageManager;
import CalmeVo.WidgetFactory;

import com.badlogic.gdx.e.a.b.b_2;
import com.badlogic.gdx.e.a.e_2;

public class BetChips extends e_2 {

    private int[] chipValues = new int[] {5000, 10000, 20000, 50000, 100000, 200000, 500000};

    public BetChips() {
        StageManager.instance.addToLayer(1, this);
    }

    private void spawnChip(float x, float y, float dx, float dy, int value, float scale) {
        String str = String.valueOf(value);
        // The texture name drops the last three digits and appends "k", so 50000 gives "50k" and
        // 5000 gives "5k". Each entry in chipValues needs a texture named this way.
        b_2 chip = WidgetFactory.createImage(Loader.getTexture(str.substring(0, str.length() - 3) + "k"), x, y, 1, this);
        chip.d(1);
        chip.e(scale);

        ActorActions.addRotateTo(chip, GameUtils.randomInt(0, 360), 0.5f, com.badlogic.gdx.math.d_2.a, null);
        ActorActions.addScaleTo(chip, 0.5f, 0.5f, 0.5f, com.badlogic.gdx.math.d_2.a, null);
        // The target is shifted by up to 30 units each way, so chips from one bet do not all land
        // on the same point.
        ActorActions.addMoveTo(chip, dx + GameUtils.randomInt(-30, 30), dy + GameUtils.randomInt(-30, 30), 1, 0.6f, com.badlogic.gdx.math.d_2.b, null);
    }

    // removes all chips
    public void removeChips() {
        K();
    }

    public void showBet(float x, float y, float dx, float dy, long amount) {
        int[] chips = splitAmount(amount);
        int i = chips.length - 1;
        int counter = 0;
        while(i >= 0) {
            for(int j = 0; j < chips[i]; j++) {
                spawnChip(x, y, dx, dy, chipValues[i], 0f);
                counter++;
            }
            i--;
        }

        // No sound plays when the amount is under 5000, because then no chip is spawned.
        if(counter == 1) SoundManager.playSound("bet1");
        if(counter > 1) SoundManager.playSound("bet2");
    }

    /**
     * @param amount the total chip value to split
     * @return array[7] containing count of chip types
     */
    private int[] splitAmount(long amount) {
        int[] res = new int[chipValues.length];
        int i = chipValues.length - 1;
        while(i >= 0) {
            long count = amount / chipValues[i];
            // Each denomination shows at most 10 chips, but the remainder still takes the full
            // modulo. Value beyond ten chips of one kind is not carried to smaller chips:
            // 6,000,000 gives ten 500000 chips and nothing else.
            if(count > 10) count = 10;
            res[i] = (int) count;
            amount %= chipValues[i];
            i--;
        }

        return res;
    }
}
