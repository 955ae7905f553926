/*
 * Submits scores to, and opens, Google Play Games leaderboards for the last signed-in account, in
 * the same way as Achievement. False means no account was cached, and true only means the request
 * was issued, since the submit task is not observed.
 */
package org.cocos2dx.cpp.util.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Leaderboard
{

    public static boolean submit(String id, long score)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount == null)
            return false;

        Games
            .getLeaderboardsClient(context, signedInAccount)
            .submitScore(
                id,
                score);

        return true;
    }

    public static boolean show(String id)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount == null)
            return false;

        // The screen for the given leaderboard id opens once its intent arrives. Its request code
        // 0 is ignored by Auth.onActivityResult, and the context must be an Activity for the cast.
        Games
            .getLeaderboardsClient(context, signedInAccount)
            .getLeaderboardIntent(id)
            .addOnSuccessListener(new OnSuccessListener<Intent>()
            {
                @Override
                public void onSuccess(Intent intent)
                {
                    ((Activity)context).startActivityForResult(intent, 0);
                }
            });

        return true;
    }
}
