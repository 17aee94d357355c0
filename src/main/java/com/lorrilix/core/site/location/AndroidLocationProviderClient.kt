/*
 * Sends device location fixes to every listener in locationListeners, using the platform
 * LocationManager with interval and distance as the minimum time and distance between updates.
 * Starting registers one shared LocationListener with GPS and, if it is enabled, with the network
 * provider, and stopping removes that listener from every provider it was registered with. If the
 * system service is not a LocationManager, both calls do nothing. The permission lint check is
 * suppressed, so callers must hold location permission before starting.
 */
package com.lorrilix.core.site.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.lorrilix.core.site.location.provider.LocationProviderClient
import com.lorrilix.util.util.ContextProvider

@SuppressLint("MissingPermission")
internal class AndroidLocationProviderClient(
  private val interval: Long,
  private val distance: Float
) : LocationProviderClient() {

  private val locationManager = ContextProvider.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

  /**
   * One shared instance is used so a single removeUpdates call unregisters it from both providers.
   */
  private val locationListener = object : LocationListener {
    override fun onLocationChanged(location: Location) {
      for (listener in locationListeners) {
        listener.onLocationUpdate(location)
      }
    }

    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
  }

  override fun startUpdatingLocation() {
    locationManager?.let {
      it.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, distance, locationListener)

      // GPS is always requested, but the network provider is added only if it is enabled at the
      // moment of starting.
      if (it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        it.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, distance, locationListener)
      }
    }
  }

  override fun stopUpdatingLocation() {
    locationManager?.let { it.removeUpdates(locationListener) }
  }
}
