/*
 * The two network kinds the code tells apart: Wi-Fi and cellular.
 */
package com.lorrilix.core.networking.network

enum class NetworkType {
    WIFI,
    CELLULAR
}
