package com.google.firebase.perf.util;

/**
 * Stand-in for Firebase Performance Monitoring's timer (com.google.firebase:firebase-perf, not served
 * here): it measures from its creation. Only the members the app calls.
 */
public class Timer {

    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return (System.nanoTime() - startNanos) / 1000;
    }
}
