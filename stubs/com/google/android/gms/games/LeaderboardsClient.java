// Stand-in for Google's leaderboards client: each board keeps its best score.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    private final SharedPreferences store;

    LeaderboardsClient(SharedPreferences store) {
        this.store = store;
    }

    public void submitScore(String id, long score) {
        if (!store.contains(id) || score > store.getLong(id, 0))
            store.edit().putLong(id, score).apply();
    }

    /** The leaderboard's screen, carrying its "leaderboard" id and "best" score. */
    public Task<Intent> getLeaderboardIntent(String id) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("leaderboard", id)
                .putExtra("best", store.getLong(id, 0));
        return new Task<>(intent, true);
    }
}
