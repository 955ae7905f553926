// Stand-in for Google's sign-in result (its shrunk name; not served here): c() tells
// whether it succeeded, b() gives its status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class d {
    private final GoogleSignInAccount account;
    private final Status status;

    d(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public Status b() {
        return status;
    }

    public boolean c() {
        return account != null;
    }
}
