// Stand-in for Google's sign-in helper. It keeps the signed-in account for the
// process; no Google service is asked.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    /** Whether the account has been granted the scopes: any account has. */
    public static boolean hasPermissions(GoogleSignInAccount account, String[] scopes) {
        return account != null;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
