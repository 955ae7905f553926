// Stand-in for Google's sign-in options (not served here): the games sign-in, `g`, and its scopes.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions g = new GoogleSignInOptions();

    /** The scopes these options ask for. */
    public String[] b() {
        return new String[] {"games_lite"};
    }
}
