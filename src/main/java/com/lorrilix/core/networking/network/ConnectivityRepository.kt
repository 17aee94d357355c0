/*
 * Publishes the device's connectivity as LiveData through one shared instance. While the app
 * process is resumed, a ConnectivityManager callback is registered: the default-network callback
 * on API 24 and up, otherwise a request for cellular or Wi-Fi. It is unregistered on pause, and
 * each resume first posts a snapshot from the active network info. When a network becomes
 * available the callback posts a connected status. On Wi-Fi it also posts a notification and may
 * run a captive-portal check in a main-thread coroutine. When the network is lost, that coroutine
 * is cancelled and a disconnected status is posted.
 */
package com.lorrilix.core.networking.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.notifications.NotificationCenter
import com.lorrilix.core.notifications.Notifications
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.NetworkMonitor
import com.lorrilix.util.util.ContextProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ConnectivityRepository private constructor() {

    /**
     * Returns true until the first status is posted, so an unknown state counts as connected.
     */
    val isConnected: Boolean
        get() = mNetworkStatus.value?.connected ?: true // optimistic assumption

    private var connectivityManager: ConnectivityManager?

    val networkStatus: LiveData<NetworkStatus>
        get() = mNetworkStatus

    private val mNetworkStatus: MutableLiveData<NetworkStatus> = MutableLiveData()

    /**
     * The same object must be passed to unregister on pause as was registered on resume.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {

        // Holds the scope from the latest Wi-Fi onAvailable so that onLost can cancel its pending
        // check; each such call replaces it.
        private var scope: CoroutineScope? = null

        override fun onAvailable(network: Network) {
            // If capabilities are unavailable this falls back to false, so the status is reported
            // as CELLULAR.
            val wifiNetworkDetected = connectivityManager
                ?.getNetworkCapabilities(network)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                ?: false

            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            mNetworkStatus.postValue(NetworkStatus(true, if (wifiNetworkDetected) NetworkType.WIFI else NetworkType.CELLULAR))

            if (wifiNetworkDetected) {
                NotificationCenter.postNotification(Notifications.wiFiDetected)
                scope = MainScope().also {
                    it.launch {
                        // A notification is posted only when both the SSID match and the
                        // captive-portal check pass.
                        if (currentlyConnectedSSIDMatchesExpectedCaptivePortal()) {
                            if (NetworkMonitor.isCaptivePortal()) {
                                NotificationCenter.postNotification(Notifications.captivePortalDetected)
                            }
                        }
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            scope?.cancel()
            mNetworkStatus.postValue(NetworkStatus(false))
        }
    }

    /**
     * Takes a snapshot from NetworkInfo on each resume. A null active network is posted as
     * disconnected with the CELLULAR type.
     */
    private fun updateConnection() {
        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            mNetworkStatus.postValue(NetworkStatus(activeNetworkInfo?.isConnected ?: false, if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) NetworkType.WIFI else NetworkType.CELLULAR))
        }
    }

    fun currentlyConnectedSSIDMatchesExpectedCaptivePortal(): Boolean {
        val wifiManager = ContextProvider.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val expectedSsid = LorrilixSettings.from(ContextProvider.context).storeWifiConfig.ssid.lowercase(Locale.ROOT)

        // A blank configured SSID turns the match off.
        if (expectedSsid.isBlank() || wifiManager == null) {
            return false
        }

        // Android usually returns the SSID in quotes, so containment is used: "\"store-guest\""
        // contains "store-guest" and returns true.
        return wifiManager.connectionInfo?.ssid?.lowercase(Locale.ROOT)?.contains(expectedSsid) ?: false
    }

    companion object {

        /**
         * Created eagerly when the class loads, so ContextProvider.context must already be set at
         * that point.
         */
        @JvmStatic
        var instance = ConnectivityRepository()
    }

    init {
        connectivityManager = ContextProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onApplicationResume() {
                updateConnection()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    connectivityManager?.registerDefaultNetworkCallback(networkCallback)
                } else {
                    val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
                    connectivityManager?.registerNetworkCallback(request, networkCallback)
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onApplicationPause() {
                // Each pause removes the callback that the matching resume registered, so
                // registrations do not pile up.
                connectivityManager?.unregisterNetworkCallback(networkCallback)
            }

        })
    }
}
