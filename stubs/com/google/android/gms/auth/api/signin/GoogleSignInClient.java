// Stand-in for Google's sign-in client (not served here): silent sign-in, the sign-in screen's
// Intent, and sign-out, over the account that a_2 keeps.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.d.h;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The sign-in screen. Its result Intent names the account in the extras "id" and "displayName". */
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /** Silent sign-in: succeeds with the signed-in account, fails without one. */
    public h<GoogleSignInAccount> b() {
        return new h<>(a_2.signedIn, a_2.signedIn != null);
    }

    /** Sign-out: forgets the account. */
    public h<Void> c() {
        a_2.signedIn = null;
        return new h<>(null, true);
    }
}
