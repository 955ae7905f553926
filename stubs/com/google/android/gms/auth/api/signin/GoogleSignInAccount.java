// Stand-in for Google's signed-in account (not served here): its id, a(), and display name, e().
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;

    GoogleSignInAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String a() {
        return id;
    }

    public String e() {
        return displayName;
    }
}
