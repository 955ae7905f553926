// Stand-in for Google's sign-in entry point (its shrunk name; not served here).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public class a_2 {
    public static final GoogleSignInApi h = new GoogleSignInApi();
}
