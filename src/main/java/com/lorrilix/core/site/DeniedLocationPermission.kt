/*
 * Denied permission kinds; each internalName matches its constant's name.
 */
package com.lorrilix.core.site

enum class DeniedLocationPermission(val internalName: String) {
    LOCATION("LOCATION"),
    FINE_LOCATION("FINE_LOCATION"),
    BLE("BLE")
}
