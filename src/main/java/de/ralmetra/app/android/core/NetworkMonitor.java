/*
 * Answers connectivity questions for a stored context: general online state through NetworkStatus
 * and Wi-Fi state through ConnectivityManager.
 */
package de.ralmetra.app.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.ralmetra.app.android.tool.NetworkStatus;

public class NetworkMonitor {

    private final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        return NetworkStatus.isConnected(context);
    }

    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the system reports no Wi-Fi network info, and true only when that
        // network is connected.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (info != null && info.isConnected());
    }
}
