/*
 * Declares what the UI can query about the device and the app: the application context, a
 * coroutine scope, and grouped facets for build identity, network and radios, battery,
 * permissions, locale and consents. Every member is abstract, so the values and how current they
 * are depend on the bound implementation.
 */
package de.ralmetra.app.android.ui.system

import android.content.Context
import android.net.wifi.WifiInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The device and app state the app reads; de.ralmetra.app.android.di.Current serves every facet.
 */
interface World {
    val appContext: Context

    val scope: CoroutineScope

    val app: App

    val connection: Connection

    val battery: Battery

    val permission: Permission

    fun localeTag(): String

    fun consents(): Consents

    interface App {
        val appVersionName: String
        val osVersion: String
        /**
         * A Long, so version codes beyond the Int range fit.
         */
        val appVersionCode: Long
        val userAgent: String
    }

    interface Connection {
        val isGpsEnabled: Boolean
        val isWifiEnabled: Boolean
        val isWifiConnected: Boolean
        val isInternetAvailable: Boolean
        /**
         * Nullable, so callers must cope with having no Wi-Fi details.
         */
        val wifiInfo: WifiInfo?
        val storeWifiName: String
        val canScanBluetooth: Boolean
        val isBluetoothEnabled: Boolean
    }

    interface Consents {
        fun isNewsletterAllowed(): Boolean
    }

    interface Battery {
        val isCharging: Boolean
        val batteryLevel: Float
    }

    interface Permission {
        /**
         * The first permission is a separate parameter from the vararg, so every call must name at
         * least one.
         */
        fun hasPermissions(permission: String, vararg permissions: String): Boolean
    }
}
