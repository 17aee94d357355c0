/*
 * Holds the store Wi-Fi SSID used by captive-portal matching, plus a join-prompt flag.
 */
package com.lorrilix.core.networking.network

data class StoreWifiConfig(val ssid: String, val promptToJoinOnBadNetworkConditions: Boolean)
