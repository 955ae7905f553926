package org.cocos2dx.cpp.util.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.d.d;
import com.google.android.gms.d.h;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Sign-in bridge to native code. Results are reported through signedInNative and signedOutNative,
 * not through return values.
 */
public class Auth
{
    private static final String TAG = "GPS";
    /**
     * onActivityResult acts only on this request code, so any other activity result passes through
     * untouched.
     */
    private static final int RC_SIGN_IN = 3000;
    
    public static native void signedInNative(boolean isSuccess, String message);
    public static native void signedOutNative(boolean isSuccess, String message);

    public static boolean signedIn()
    {
        Context context = Cocos2dxActivity.getContext();
        return a_2.a(
            a_2.a(context),
            GoogleSignInOptions.g.b());
    }

    /**
     * Reports success at once when already signed in. Otherwise the result arrives later, possibly
     * only after the UI flow finishes.
     */
    public static void signIn()
    {
        if ( signedIn() )
        {
            signedInNative(true, "");
        }
        else
        {
            final Context context = Cocos2dxActivity.getContext();
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.g;

            // Try a silent sign-in first and fall back to the sign-in UI
            a_2.a(context, googleSignInOptions)
                .b()
                .a(
                    (Activity)context,
                    new d<GoogleSignInAccount>()
                    {
                        @Override
                        public void a(h<GoogleSignInAccount> task)
                        {
                            if (task.b())
                            {
                                signedInNative(true, "");
                            }
                            else
                            {
                                // The silent attempt failed, so the interactive flow starts. Its
                                // outcome comes back only through onActivityResult.
                                signInWithUI();
                            }
                        }
                    }
                );
        }
    }

    public static void signInWithUI()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.g;

        Intent intent = a_2
            .a(context, googleSignInOptions)
            .a();

        ((Activity)context)
            .startActivityForResult(intent, RC_SIGN_IN);
    }

    /**
     * The host Activity must forward its results here. Without that, a UI sign-in never reports to
     * native code.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ( requestCode != RC_SIGN_IN )
            return;
            
        com.google.android.gms.auth.api.signin.d result = com.google.android.gms.auth.api.a_2.h.a(data);

        if ( result.c() )
        {
            signedInNative(true, "");
        }
        else
        {
            // On failure the result's message goes to native code. On success an empty string is
            // sent.
            signedInNative(false, result.b().a());
        }
    }

    public static void signOut()
    {
        // Already signed out counts as success, so repeated calls stay harmless.
        if ( !signedIn() )
        {
            signedOutNative(true, "");
        }
        else
        {
            final Context context = Cocos2dxActivity.getContext();
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.g;

            a_2.a(context, googleSignInOptions)
                .c()
                .a(
                    (Activity)context,
                    new d<Void>()
                    {
                        @Override
                        public void a(h<Void> task)
                        {
                            if ( task.b() )
                            {
                                signedOutNative(true, "");
                            }
                            else
                            {
                                signedOutNative(false, "SIGN OUT FAILED");
                            }
                    
                            Log.i(TAG, "signOut result = " + task.b());
                            Log.i(TAG, "signOut complete");
                        }
                    }
                );
        }
    }
    
    /**
     * Returns an empty string rather than null when there is no account, so callers need no null
     * check.
     */
    public static String getDisplayName()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        
        if ( signedInAccount == null )
            return "";
        
        return signedInAccount.e();
    }
    
    public static String getId()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = a_2.a(context);
        
        if ( signedInAccount == null )
            return "";
        
        return signedInAccount.a();
    }
}
