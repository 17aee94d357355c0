package de.d360.android.sdk.v2.utils;

import android.util.Log;

/**
 * The SDK's log: every message goes to logcat under one tag.
 */
public class D360Log {

    private static final String TAG = "D360";

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
