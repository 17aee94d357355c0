package com.ad4screen.sdk;

/** Stand-in: the SDK's log, written to logcat. */
public final class Log {
    private static final String TAG = "A4S";

    public static void debug(String message) { android.util.Log.d(TAG, message); }

    public static void debug(String message, Throwable t) { android.util.Log.d(TAG, message, t); }

    public static void info(String message) { android.util.Log.i(TAG, message); }

    public static void info(String message, Throwable t) { android.util.Log.i(TAG, message, t); }

    public static void warn(String message) { android.util.Log.w(TAG, message); }

    public static void warn(String message, Throwable t) { android.util.Log.w(TAG, message, t); }

    public static void error(String message) { android.util.Log.e(TAG, message); }

    public static void error(String message, Throwable t) { android.util.Log.e(TAG, message, t); }

    public static void internal(String message) { android.util.Log.v(TAG, message); }

    public static void internal(String message, Throwable t) { android.util.Log.v(TAG, message, t); }

    public static void internal(Throwable t) { android.util.Log.v(TAG, "", t); }
}
