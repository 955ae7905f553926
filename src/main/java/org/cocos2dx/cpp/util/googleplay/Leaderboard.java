package org.cocos2dx.cpp.util.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.d.f;
import com.google.android.gms.games.d_2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Leaderboard
{

    /**
     * Returns false when there is no account. True only means the score was sent; whether it was
     * recorded is never checked.
     */
    public static boolean submit(String id, long score)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        if (signedInAccount == null)
            return false;

        d_2
            .b(context, signedInAccount)
            .a(
                id,
                score);

        return true;
    }

    public static boolean show(String id)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        if (signedInAccount == null)
            return false;

        d_2
            .b(context, signedInAccount)
            .a(id)
            .a(new f<Intent>()
            {
                // Request code 0 is not RC_SIGN_IN, so Auth.onActivityResult ignores the result of
                // this screen.
                @Override
                public void a(Intent intent)
                {
                    ((Activity)context).startActivityForResult(intent, 0);
                }
            });

        return true;
    }
}
