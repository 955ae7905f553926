// Stand-in for Google's games entry point (its shrunk name; not served here): a() gives a player's
// achievements, b() their leaderboards, kept in this device's shared preferences, not on a server.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class d_2 {
    public static AchievementsClient a(Context context, GoogleSignInAccount account) {
        return new AchievementsClient(context.getSharedPreferences("achievements." + account.a(), Context.MODE_PRIVATE));
    }

    public static LeaderboardsClient b(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context.getSharedPreferences("leaderboards." + account.a(), Context.MODE_PRIVATE));
    }
}
