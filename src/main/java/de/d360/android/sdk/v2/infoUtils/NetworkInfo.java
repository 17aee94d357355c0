package de.d360.android.sdk.v2.infoUtils;

import android.content.Context;
import android.net.ConnectivityManager;

import de.d360.android.sdk.v2.core.D360SdkCore;

/**
 * The device's current network, as reported in event meta ("connectionInfo") and in the device
 * info ("connectionState").
 */
public class NetworkInfo {

    private static android.net.NetworkInfo activeNetwork() {
        Context context = D360SdkCore.getApplicationContext2();
        if (context == null || !D360SdkCore.checkPermission2("android.permission.ACCESS_NETWORK_STATE")) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    /** The active network's type ("WIFI", "MOBILE", ...), or null when there is none. */
    public static String getConnectionInfo() {
        android.net.NetworkInfo info = activeNetwork();
        return info != null ? info.getTypeName() : null;
    }

    /** "online" when the active network is connected, else "offline". */
    public static String getConnectionState() {
        android.net.NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() ? "online" : "offline";
    }
}
