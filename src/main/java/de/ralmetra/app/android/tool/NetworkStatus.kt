/*
 * Reports whether the active network claims internet access. A missing connectivity service,
 * missing network capabilities or a missing internet capability each yield false.
 */
package de.ralmetra.app.android.tool

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network that reaches the internet.
 */
object NetworkStatus {

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // The nullable cast turns an absent service into false rather than a cast failure.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // Null capabilities, for example when there is no active network, also yield false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only the claimed capability is checked. Whether the network has been validated is not
        // tested.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
