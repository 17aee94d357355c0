package de.d360.android.sdk.v2.utils;

import android.util.Log;

/**
 * The SDK's log: every message goes to logcat under one tag.
 */
public class D360Log {

    private static final String TAG = "D360";

    /** Set by D360ConfigContext.setVerbose: false keeps the whole SDK quiet. */
    public static boolean enabled = true;

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void warning(String message) {
        if (enabled) {
            Log.w(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logTagged(String tag, String message) {
        if (enabled) {
            Log.w(tag, String.valueOf(message));
        }
    }
}
