// Stand-in for Google's games entry point: a player's achievements and
// leaderboards, kept in this device's shared preferences, not on a server.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(context.getSharedPreferences("achievements." + account.getId(), Context.MODE_PRIVATE));
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context.getSharedPreferences("leaderboards." + account.getId(), Context.MODE_PRIVATE));
    }
}
