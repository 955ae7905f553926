// Stand-in for Google's analytics tracker: send() writes the hit to the log, with
// the tracker's id, the values set on it and the hit's own fields. It reports no exceptions,
// activities or advertising id, so its switches change nothing.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final Map<String, String> values = new TreeMap<>();

    Tracker(String trackingId) {
        values.put("tid", trackingId);
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<>(values);
        sent.putAll(hit);
        Log.i("Analytics", "hit " + sent);
    }
}
