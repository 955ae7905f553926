// Stand-in for Google's sign-in client: silent sign-in, the sign-in screen's
// Intent, and sign-out, over the account that GoogleSignIn keeps.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The sign-in screen. Its result Intent names the account in the extras "id" and "displayName". */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /** Succeeds with the signed-in account, fails without one. */
    public Task<GoogleSignInAccount> silentSignIn() {
        return new Task<>(GoogleSignIn.signedIn, GoogleSignIn.signedIn != null);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        return new Task<>(null, true);
    }
}
