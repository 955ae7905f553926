// Stand-in for Google's sign-in API (not served here): reads the sign-in screen's result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    /** The result: success with the account the Intent names, which becomes the signed-in one. */
    public d a(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        if (id == null)
            return new d(null, new Status("Sign-in cancelled"));
        a_2.signedIn = new GoogleSignInAccount(id, data.getStringExtra("displayName"));
        return new d(a_2.signedIn, new Status("Signed in"));
    }
}
