/*
 * Maps a backend identifier to a device type. Null, empty or "NONE" give NONE, "GENERIC" gives
 * GENERIC, and any other value is kept inside UNKNOWN under that same name.
 */
package com.lorrilix.core.ui_datamodel

sealed class TheftProtectionDevice(val backendName: String) {
    companion object {
        @JvmStatic
        fun fromBackendIdentifier(identifier: String?): TheftProtectionDevice {
            return when(identifier) {
                null, "", NONE.backendName -> NONE
                GENERIC.backendName -> GENERIC
                else -> UNKNOWN(identifier)
            }
        }
    }

    object NONE : TheftProtectionDevice("NONE")

    object GENERIC : TheftProtectionDevice("GENERIC")

    data class UNKNOWN(val name: String) : TheftProtectionDevice(name)

}
