/*
 * Contract for asking the user for location or Bluetooth-connect permissions and reporting
 * permanent denial.
 */
package com.lorrilix.core.site.location

interface LocationPermissionRequester {

    fun checkAndRequestPermissionIfNeeded(listener: LocationPermissionRequesterListener)

    fun checkAndRequestBleConnectPermissionIfNeeded(listener: LocationPermissionRequesterListener)

    fun isPermanentlyDenied(permission: LocationPermission): Boolean
}
