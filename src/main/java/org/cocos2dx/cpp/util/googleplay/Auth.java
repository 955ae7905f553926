/*
 * Drives Google Play Games sign-in and sign-out with the default games options and reports
 * outcomes to native code through signedInNative and signedOutNative. signIn first checks the
 * cached account's permissions, then tries a silent sign-in, and only then launches the sign-in
 * screen with RC_SIGN_IN. That last path completes only when the activity's result is passed to
 * onActivityResult. signOut mirrors this and reports success at once when no one is signed in.
 * getDisplayName and getId read the cached last account directly.
 */
package org.cocos2dx.cpp.util.googleplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Auth
{
    private static final String TAG = "GPS";
    /**
     * Tags the sign-in screen so onActivityResult can tell its result apart from the Achievement
     * and Leaderboard screens, which use request code 0 and are ignored.
     */
    private static final int RC_SIGN_IN = 3000;
    
    /**
     * Implemented in native code and called with an empty message on success. A sign-in failure
     * message is passed only from onActivityResult.
     */
    public static native void signedInNative(boolean isSuccess, String message);
    public static native void signedOutNative(boolean isSuccess, String message);

    public static boolean signedIn()
    {
        Context context = Cocos2dxActivity.getContext();
        // Signed in means a cached account has been granted every scope of the default games
        // sign-in, not merely that some account is cached.
        return GoogleSignIn.hasPermissions(
            GoogleSignIn.getLastSignedInAccount(context),
            GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN.getScopeArray());
    }

    public static void signIn()
    {
        if ( signedIn() )
        {
            signedInNative(true, "");
        }
        else
        {
            final Context context = Cocos2dxActivity.getContext();
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

            // Try a silent sign-in first and fall back to the sign-in UI
            GoogleSignIn.getClient(context, googleSignInOptions)
                .silentSignIn()
                .addOnCompleteListener(
                    (Activity)context,
                    new OnCompleteListener<GoogleSignInAccount>()
                    {
                        @Override
                        public void onComplete(Task<GoogleSignInAccount> task)
                        {
                            if (task.isSuccessful())
                            {
                                signedInNative(true, "");
                            }
                            else
                            {
                                // Silent sign-in failed, so the outcome now arrives through
                                // onActivityResult instead of this listener.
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
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

        Intent intent = GoogleSignIn
            .getClient(context, googleSignInOptions)
            .getSignInIntent();

        ((Activity)context)
            .startActivityForResult(intent, RC_SIGN_IN);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ( requestCode != RC_SIGN_IN )
            return;
            
        // Fully qualified because this class's own name hides the library's Auth class.
        GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if ( result.isSuccess() )
        {
            signedInNative(true, "");
        }
        else
        {
            signedInNative(false, result.getStatus().getStatusMessage());
        }
    }

    public static void signOut()
    {
        if ( !signedIn() )
        {
            signedOutNative(true, "");
        }
        else
        {
            final Context context = Cocos2dxActivity.getContext();
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;

            GoogleSignIn.getClient(context, googleSignInOptions)
                .signOut()
                .addOnCompleteListener(
                    (Activity)context,
                    new OnCompleteListener<Void>()
                    {
                        @Override
                        public void onComplete(Task<Void> task)
                        {
                            if ( task.isSuccessful() )
                            {
                                signedOutNative(true, "");
                            }
                            else
                            {
                                // Unlike a failed sign-in, a failed sign-out sends a fixed message
                                // rather than the library's status.
                                signedOutNative(false, "SIGN OUT FAILED");
                            }
                    
                            Log.i(TAG, "signOut result = " + task.isSuccessful());
                            Log.i(TAG, "signOut complete");
                        }
                    }
                );
        }
    }
    
    public static String getDisplayName()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        
        // With no cached account the getter returns an empty string. Otherwise it returns the
        // account's own value, without the permission check that signedIn applies.
        if ( signedInAccount == null )
            return "";
        
        return signedInAccount.getDisplayName();
    }
    
    public static String getId()
    {
        Context context = Cocos2dxActivity.getContext();
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(context);
        
        if ( signedInAccount == null )
            return "";
        
        return signedInAccount.getId();
    }
}
