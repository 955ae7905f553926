// Stand-in for Google's sign-in helper (its shrunk name; not served here). It keeps the signed-in
// account for the process; no Google service is asked.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class a_2 {
    static GoogleSignInAccount signedIn;

    public static GoogleSignInAccount a(Context context) {
        return signedIn;
    }

    /** Whether the account has been granted the scopes: any account has. */
    public static boolean a(GoogleSignInAccount account, String[] scopes) {
        return account != null;
    }

    public static GoogleSignInClient a(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
