package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

/**
 * Stand-in for Firebase Performance Monitoring's metric helper (com.google.firebase:firebase-perf, not
 * served here): it marks the request as failed on the client. Only the members the app calls.
 */
public final class NetworkRequestMetricBuilderUtil {

    private NetworkRequestMetricBuilderUtil() {
    }

    public static void logError(NetworkRequestMetricBuilder builder) {
        builder.clientError = true;
    }
}
