/*
 * Holds the shared notification instances, and callers must reuse these exact objects because
 * Notification compares by instance.
 */
package com.lorrilix.core.notifications

class Notifications {
    companion object {
        @JvmStatic
        val slowNetworkDetected: Notification = Notification("slowNetworkDetected")
        @JvmStatic
        val wiFiDetected: Notification = Notification("wiFiDetected")
        @JvmStatic
        val captivePortalDetected: Notification = Notification("captivePortalDetected")
    }
}
