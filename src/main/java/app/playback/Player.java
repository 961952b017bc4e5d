/*
 * Declares one interface for the platform services a game calls: interstitial and rewarded ads,
 * leaderboards and rank, analytics logging, sound toggling, friend invites, and stored or
 * remote-config numbers. Results that return void reach the caller only through the nested
 * LevelSetter and FlagSetter callbacks.
 */
package app.playback;

public interface Player {

    /**
     * Source and Track declare no methods, so they act only as handles passed to setSource,
     * setTracker and the leaderboard calls.
     */
    public static interface Source {
    }

    public static interface Track {
    }

    /**
     * LevelSetter has a single abstract method, so callers of loadNumber can pass a lambda or method
     * reference.
     */
    public static interface LevelSetter {

        public void setLevel(double level);
    }

    /**
     * FlagSetter has a single abstract method, so the listener methods accept lambdas.
     */
    public static interface FlagSetter {

        public void setFlag(boolean value);
    }

    public void showInterstitial();

    public void stop();

    public void showLeaderboard();

    public void enableSound();

    public void disableSound();

    public void logRoundResult(int duration, int numberOfPlayer, long betAmount, String result, String levelBot);

    public void logScreen(String name);

    public void setSource(Source source);

    public void requestLeaderboard(Source source);

    public void submitScore(long score, Source source);

    public void requestPlayerRank(Source source);

    public void setTracker(Track track);

    /**
     * This returns void, so the number can only reach callers through the setter; getConfigNumber
     * returns its number directly.
     */
    public void loadNumber(String key, double defaultValue, LevelSetter setter);

    public double getConfigNumber(String key, double defaultValue);

    public void saveNumber(String key, double value);

    public void inviteFriends(String text, FlagSetter setter);

    /**
     * The outcome arrives as one boolean through the setter; isRewardedReady can be checked
     * beforehand.
     */
    public void showRewardedVideo(FlagSetter setter);

    public void setSoundToggleListener(FlagSetter setter);

    public boolean isRewardedReady();

    public void logWinRates(int totalRound, int[] numberOfRound, float[] winRate);
}
