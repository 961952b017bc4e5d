// Stand-in for Google Play Games' LeaderboardsClient: each leaderboard's best (highest) score is
// kept as a long in the app's SharedPreferences PREFS_NAME, keyed by leaderboard id.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

public final class LeaderboardsClient {
    public static final String PREFS_NAME = "games_leaderboards";
    // A leaderboard screen's Intent has this action and the id as a String extra.
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private final SharedPreferences scores;

    LeaderboardsClient(Context context) {
        scores = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        // Higher always wins here, while the real service follows each leaderboard's own score
        // order.
        if (!scores.contains(leaderboardId) || score > scores.getLong(leaderboardId, 0)) {
            scores.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Task.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }
}
