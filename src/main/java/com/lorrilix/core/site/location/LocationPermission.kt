/*
 * Maps each permission kind the app asks for to an Android permission name and to the
 * DeniedLocationPermission category reported when it is refused.
 */
package com.lorrilix.core.site.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lorrilix.core.site.DeniedLocationPermission

enum class LocationPermission {
    ACCESS_FINE_LOCATION, BLUETOOTH_CONNECT, BLUETOOTH_SCAN;

    val systemName: String
        get() = when (this) {
            ACCESS_FINE_LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
            // Bluetooth runtime permissions exist only from API 31 (S). Below that, a plain label
            // is returned instead of a manifest constant.
            BLUETOOTH_CONNECT ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT
                else "BLUETOOTH_CONNECT"
            BLUETOOTH_SCAN ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN
                else "BLUETOOTH_SCAN"
        }

    fun toDeniedLocationPermission(context: Context): DeniedLocationPermission =
        when (this) {
            // If coarse location is already granted, only precision is missing, so FINE_LOCATION
            // is reported; otherwise all location access counts as denied.
            ACCESS_FINE_LOCATION ->
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) DeniedLocationPermission.FINE_LOCATION else DeniedLocationPermission.LOCATION
            BLUETOOTH_CONNECT, BLUETOOTH_SCAN -> DeniedLocationPermission.BLE
        }
}
