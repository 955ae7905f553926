// Stand-in for Google's sign-in API: reads the sign-in screen's result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** The result: success with the account the Intent names, which becomes the signed-in one. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        if (id == null)
            return new GoogleSignInResult(null, new Status("Sign-in cancelled"));
        GoogleSignIn.signedIn = new GoogleSignInAccount(id, data.getStringExtra("displayName"));
        return new GoogleSignInResult(GoogleSignIn.signedIn, new Status("Signed in"));
    }
}
