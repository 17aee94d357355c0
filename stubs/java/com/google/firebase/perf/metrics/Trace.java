package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's Trace (firebase-perf is not served here): measures the time
 * between start() and stop() and logs it with the trace's attributes; nothing is uploaded.
 */
public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startedAt = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        Log.d("FirebasePerformance", "Trace " + name + " took "
                + (SystemClock.elapsedRealtime() - startedAt) + " ms " + attributes);
        startedAt = -1L;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    @Override
    public String toString() {
        return "Trace(" + name + ")";
    }
}
