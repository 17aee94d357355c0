/*
 * Static logging helpers that send each message both through Timber and to the Android system log
 * under the same tag.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class Log {
    public static void error(@NonNull String tag, @NonNull String text) {
        Timber.tag(tag);
        Timber.e(text);
        android.util.Log.e(tag, text);
    }

    public static void warn(@NonNull String tag, @NonNull String text) {
        Timber.tag(tag);
        Timber.w(text);
        android.util.Log.w(tag, text);
    }

    public static void debug(@NonNull String tag, @NonNull String text) {
    }

    public static void info(@NonNull String tag, @NonNull String text) {
        Timber.tag(tag);
        Timber.i(text);
        android.util.Log.i(tag, text);
    }

    /**
     * Logs at verbose level to Timber but at info level to the system log.
     */
    public static void implement(@NonNull String tag, @NonNull String text) {
        Timber.tag(tag);
        Timber.v(text);
        android.util.Log.i(tag, text);
    }

    /**
     * Takes no tag: Timber is called without setting one, and the system log uses the fixed tag
     * "gl".
     */
    public static void  gl(@NonNull String text) {
        Timber.v(text, new Object[0]);
        android.util.Log.i("gl", text);
    }
}
