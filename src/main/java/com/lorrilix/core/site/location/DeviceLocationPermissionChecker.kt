/*
 * Reports which location-related runtime permission is still missing, and whether the device has
 * GPS and whether it is switched on. Permissions are checked in a fixed order: coarse location,
 * then fine location, then Bluetooth scan, and the first missing one is returned, or null when all
 * pass. isGPSTurnedOn reuses that check, so any missing permission makes it read as GPS off.
 */
package com.lorrilix.core.site.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lorrilix.core.site.DeniedLocationPermission
import com.lorrilix.util.util.ContextProvider

class DeviceLocationPermissionChecker(
  private val checkForBluetoothPermission: Boolean = true
) : LocationPermissionChecker {

  /**
   * Below Android 12 (S) there is no runtime scan permission, so it counts as granted.
   */
  private val hasBluetoothPermissions: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ContextProvider.context, Manifest.permission.BLUETOOTH_SCAN)
    } else {
      true
    }

  private val hasFineLocationPermission: Boolean
    get() = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ContextProvider.context, Manifest.permission.ACCESS_FINE_LOCATION)

  private val hasLocationPermission: Boolean
    get() = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(ContextProvider.context, Manifest.permission.ACCESS_COARSE_LOCATION)

  /**
   * Example: with coarse granted and fine denied, the result is FINE_LOCATION even if Bluetooth is
   * also missing; with checkForBluetoothPermission false, BLE is never returned.
   */
  override fun checkMissingPermissions(): DeniedLocationPermission? {
    return when {
      !hasLocationPermission -> DeniedLocationPermission.LOCATION
      !hasFineLocationPermission -> DeniedLocationPermission.FINE_LOCATION
      else -> if(checkForBluetoothPermission && !hasBluetoothPermissions) DeniedLocationPermission.BLE else null
    }
  }

  override val hasGPS: Boolean
    get() {
      val lm = ContextProvider.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
      // Checks only that a GPS provider exists, not whether it is enabled or permitted.
      return lm?.getProvider(LocationManager.GPS_PROVIDER) != null
    }

  override val isGPSTurnedOn: Boolean
    get() {
      if (checkMissingPermissions() != null) return false
      val lm = ContextProvider.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
      return lm != null && lm.getProvider(LocationManager.GPS_PROVIDER) != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

}
