/*
 * Keeps round counts per table size of 2, 3 or 4 players, indexed by players − 2, to pick a
 * difficulty tier from the win rate, and loads timings and tier thresholds from platform config.
 * loadTuning must run first: it allocates the arrays and asks the platform for stored counts,
 * which overwrite them whenever the platform calls back. startRound records player count and start
 * time; endRound counts the round, saves and logs it. currentTier compares the win rate with that
 * size's thresholds.
 */
package app.match;

import CalmeVo.GameUtils;
import app.playback.Player;
import app.screen.TableSetupScreen;
import com.game.MainGame;
import game.core.TurnManager;

public class AdaptiveDifficulty {
    public enum Tier {Easy, Normal, Hard}

    /**
     * Base think time; randomThinkTime returns a value between it and twice it.
     */
    public static float thinkTime = 2f;
    public static float dealTime = 0.1f;
    public static long lastRoundMillis = 0;

    // indexed by player count - 2
    public static int[] winCounts;
    public static int[] playCounts;
    public static float[] winRates;
    public static float[] loseRates;
    private static int roundCount = 0;
    private static long roundStartMillis = 0;

    private static int playerCount = 2;

    /**
     * players is the player count; stored values overwrite the counters when loaded.
     */
    private static void bindRoundStats(final int players){
        MainGame.platform.loadNumber("win" + players, 0.0, new Player.LevelSetter(){
            @Override
            public void setLevel(double level){
                winCounts[players - 2] = (int)level;
            }
        });
        MainGame.platform.loadNumber("total" + players, 0.0, new Player.LevelSetter(){
            @Override
            public void setLevel(double level){
                playCounts[players - 2] = (int)level;
            }
        });
    }

    private static void pushRoundStats(int players){
        MainGame.platform.saveNumber("total" + players, playCounts[players - 2]);
        MainGame.platform.saveNumber("win" + players, winCounts[players - 2]);
    }

    public static void loadTuning() {
        winRates = new float[3];
        loseRates = new float[3];
        winCounts = new int[3];
        playCounts = new int[3];

        // Example defaults for two players: a win rate above 0.6 gives Hard, below 0.4 gives Easy.
        winRates[0] = (float)MainGame.platform.getConfigNumber("winningRate2", 0.6f);
        loseRates[0] = (float)MainGame.platform.getConfigNumber("losingRate2", 0.4f);
        winRates[1] = (float)MainGame.platform.getConfigNumber("winningRate3", 0.4f);
        loseRates[1] = (float)MainGame.platform.getConfigNumber("losingRate3", 0.25);
        winRates[2] = (float)MainGame.platform.getConfigNumber("winningRate4", 0.25);
        loseRates[2] = (float)MainGame.platform.getConfigNumber("losingRate4", 0.15f);

        thinkTime = (float)MainGame.platform.getConfigNumber("thinkTime", 2.0);
        dealTime = (float)MainGame.platform.getConfigNumber("dealTime", 0.1f);

        bindRoundStats(2);
        bindRoundStats(3);
        bindRoundStats(4);
    }

    public static void startRound(){
        playerCount = TurnManager.instance.players.size();
        roundStartMillis = System.currentTimeMillis();
        roundCount++;
    }

    public static void endRound(boolean result){
        // Read before the counters change, so the logged tier is the one in force during the
        // round.
        Tier localTier = currentTier();
        lastRoundMillis = System.currentTimeMillis() - roundStartMillis;

        // playerCount is the player count captured at startRound, so it must run first.
        playCounts[playerCount - 2]++;
        if(result) winCounts[playerCount - 2]++;
        pushRoundStats(playerCount);

        MainGame.platform.logRoundResult((int)lastRoundMillis, TurnManager.instance.players.size(),
                TableSetupScreen.current.getSelectedBet(), result ? "Win" : "Lose", localTier.toString());

        // Example: 3 wins from 4 plays gives 0.75; a size with no plays logs 0.
        float[] rates = new float[winCounts.length];
        for(int i = 0; i < rates.length; i++){
            rates[i] = playCounts[i] == 0 ? 0 : ((winCounts[i] * 1f) / playCounts[i]);
        }
        MainGame.platform.logWinRates(roundCount, playCounts, rates);
    }

    public static float randomThinkTime(){
        return GameUtils.randomFloat(thinkTime, thinkTime * 2);
    }

    /**
     * Example with two players: 7 wins in 10 is 0.7, above 0.6, so Hard; 5 in 10 is Normal; no
     * plays gives Easy. Uses the current player count, not the one startRound saved.
     */
    public static Tier currentTier(){
        int players = TurnManager.instance.players.size();
        int index = players - 2;
        if(playCounts[index] == 0) return Tier.Easy;
        float winRate = (winCounts[index] * 1.0f) / playCounts[index];
        if(winRate < loseRates[index]) return Tier.Easy;
        else if(winRate > winRates[index]) return Tier.Hard;
        else return Tier.Normal;
    }
}
