/*
 * Answers whether the device has network by reading the active network info from the
 * ConnectivityManager. isNetworkAvailable also counts a connection that is still being set up,
 * while isOnline counts only a finished one.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** True when the active network is connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service there is nothing to ask, so the method reports false
        // instead of failing.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /** True when the active network is connected. */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Unlike isNetworkAvailable, a connection that is still being established gives false
        // here.
        return networkInfo != null && networkInfo.isConnected();
    }
}
