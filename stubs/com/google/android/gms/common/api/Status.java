// Stand-in for Google's result status.
package com.google.android.gms.common.api;

/**
 * Unlike Google's, carries no status code.
 */
public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String getStatusMessage() {
        return message;
    }
}
