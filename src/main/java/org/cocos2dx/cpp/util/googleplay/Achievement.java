package org.cocos2dx.cpp.util.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.d.f;
import com.google.android.gms.games.d_2;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Static bridge methods. Each returns false without acting when no signed-in account is found, and
 * true once the request is issued. The outcome is never checked, so true does not mean the unlock
 * or increment took effect.
 */
public class Achievement
{
    public static boolean unlock(String id)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        if (signedInAccount == null)
            return false;
        d_2
            .a(context, signedInAccount)
            .a(id);

        return true;
    }
    
    public static boolean increment(String id, int numSteps)
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        if (signedInAccount == null)
            return false;
            
        d_2
            .a(context, signedInAccount)
            .a(id, numSteps);

        return true;
    }

    public static boolean show()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        if (signedInAccount == null)
            return false;

        d_2
            .a(context, signedInAccount)
            .a()
            .a(new f<Intent>()
            {
                // Launched with request code 0, which Auth.onActivityResult ignores. The context
                // must be an Activity, or the cast throws.
                @Override
                public void a(Intent intent)
                {
                    ((Activity)context).startActivityForResult(intent, 0);
                }
            });

        return true;
    }
}
