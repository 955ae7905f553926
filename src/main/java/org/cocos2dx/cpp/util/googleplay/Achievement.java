/*
 * Wraps Google Play Games achievement calls for the cocos2d-x game. Each static method looks up
 * the last signed-in Google account for the current Cocos2dx context and, if there is one,
 * forwards the request to that account's achievements client. A false return means no account was
 * cached and nothing was sent. True only means the request was issued, since the returned tasks
 * are never observed.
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

public class Achievement
{
    public static boolean unlock(String id)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount == null)
            return false;
        Games
            .getAchievementsClient(context, signedInAccount)
            .unlock(id);

        return true;
    }
    
    public static boolean increment(String id, int numSteps)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount == null)
            return false;
            
        Games
            .getAchievementsClient(context, signedInAccount)
            .increment(id, numSteps);

        return true;
    }

    public static boolean show()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        if (signedInAccount == null)
            return false;

        // The achievements screen opens asynchronously once its intent arrives. Its request code 0
        // makes Auth.onActivityResult ignore the result, and the cast requires the context to be
        // an Activity.
        Games
            .getAchievementsClient(context, signedInAccount)
            .getAchievementsIntent()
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
