package com.google.firebase.perf.metrics;

/**
 * Stand-in for Firebase Performance Monitoring's network request metric (com.google.firebase:firebase-perf,
 * not served here): it keeps what it is given and sends nothing. Only the members the app calls.
 */
public class NetworkRequestMetricBuilder {

    public long timeToResponseCompletedMicros;
    public boolean clientError;

    public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
        timeToResponseCompletedMicros = micros;
        return this;
    }
}
