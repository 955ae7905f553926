// Stand-in for Google's result status (not served here): its message, a().
package com.google.android.gms.common.api;

public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
