/*
 * Abstracts device checks for GPS hardware, GPS state and missing location permissions.
 */
package com.lorrilix.core.site.location

import com.lorrilix.core.site.DeniedLocationPermission

interface LocationPermissionChecker {
    val hasGPS: Boolean
    val isGPSTurnedOn: Boolean

    fun checkMissingPermissions(): DeniedLocationPermission?
}

/**
 * Permissions count as granted only when no missing permission is reported. Each read runs the
 * check again.
 */
internal val LocationPermissionChecker.locationPermissionsGranted: Boolean
    get() {
        val missingPermission = checkMissingPermissions()
        return missingPermission == null
    }
