/*
 * Requests location and Bluetooth runtime permissions from an Activity through Dexter, one
 * permission at a time, and asks for the next one only after the previous one is granted. The
 * location request asks for fine location and then, when askForBlePermission is true and the
 * device runs API S or later, for Bluetooth scan. The connect request asks for Bluetooth connect
 * and then for scan. The first denial ends the chain and goes to the caller's listener, while a
 * full success reaches it once at the end.
 */
package com.lorrilix.core.site.location

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.lorrilix.core.site.DeniedLocationPermission
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.ContextProvider
import timber.log.Timber

class DeviceLocationPermissionsRequester constructor(
  private val activity: Activity
) : LocationPermissionRequester {

  /**
   * Read when a location request starts, so changing it afterwards does not affect a request
   * already running.
   */
  var askForBlePermission = true

  /**
   * Requests a single permission. A denial is posted to the UI thread with the mapped denied type
   * and whether it is permanent, while a grant is passed on directly without re-dispatching.
   */
  private fun check(permission: LocationPermission,
                    listener: LocationPermissionRequesterListener) {
    Dexter.withContext(activity)
        .withPermission(permission.systemName)
        .withListener(object : PermissionListener {

          override fun onPermissionDenied(response: PermissionDeniedResponse) {
            ThreadUtils.dispatchToUiThread {
              listener.onPermissionDenied(permission.toDeniedLocationPermission(ContextProvider.context),
                  response.isPermanentlyDenied)
            }
          }

          override fun onPermissionGranted(response: PermissionGrantedResponse) {
            listener.onPermissionGranted()
          }

          override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest,
                                                          token: PermissionToken) {
            // Continues the request at once, so no rationale screen is shown before the system
            // dialog.
            token.continuePermissionRequest()
          }
        })
        .withErrorListener { Timber.e("Error while requesting permissions: " + it.name) }
        .check()
  }

  /**
   * Wraps the listener so a grant leads on to the scan check, while a denial is passed through
   * unchanged.
   */
  private fun checkBlePermissionsAfterPermissionGrantedListener(originalListener: LocationPermissionRequesterListener): LocationPermissionRequesterListener {
    return object : LocationPermissionRequesterListener {
      override fun onPermissionDenied(deniedPermission: DeniedLocationPermission, permanent: Boolean) {
        originalListener.onPermissionDenied(deniedPermission, permanent)
      }

      override fun onPermissionGranted() {
        checkBluetoothPermissionAndUpdateListener(originalListener)
      }
    }
  }

  /**
   * Below API S no scan permission is needed, so the grant is reported straight away.
   */
  private fun checkBluetoothPermissionAndUpdateListener(listener: LocationPermissionRequesterListener) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      check(LocationPermission.BLUETOOTH_SCAN, listener)
    } else {
      listener.onPermissionGranted()
    }
  }

  override fun checkAndRequestBleConnectPermissionIfNeeded(listener: LocationPermissionRequesterListener) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Example on API 31: connect is granted, then scan is requested, then scan is granted, and
      // only then does the caller's onPermissionGranted run.
      check(LocationPermission.BLUETOOTH_CONNECT, checkBlePermissionsAfterPermissionGrantedListener(listener))
    } else {
      listener.onPermissionGranted()
    }
  }

  override fun checkAndRequestPermissionIfNeeded(listener: LocationPermissionRequesterListener) {
    // With askForBlePermission false, a fine-location grant goes straight to the caller's
    // listener.
    check(LocationPermission.ACCESS_FINE_LOCATION,
        if (askForBlePermission) checkBlePermissionsAfterPermissionGrantedListener(listener) else listener
    )
  }

  override fun isPermanentlyDenied(permission: LocationPermission): Boolean {
    val isDenied: Boolean = PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(
        activity, permission.systemName)
    val shouldShowRequestPermissionRationale: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(
        activity, permission.systemName)

    // Counts as permanently denied only when the permission is currently denied and the system
    // would not show a rationale.
    return isDenied && !shouldShowRequestPermissionRationale
  }
}
