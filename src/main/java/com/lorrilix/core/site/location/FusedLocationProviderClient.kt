/*
 * Connects the Play services fused location provider to the listeners held by the
 * LocationProviderClient base class. startUpdatingLocation registers a single shared callback for
 * a balanced-power request on the main looper, and stopUpdatingLocation removes that same callback
 * instance. Calls should therefore be paired. Each result is passed on to every registered
 * listener on the main thread.
 */
package com.lorrilix.core.site.location

import android.annotation.SuppressLint
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.lorrilix.core.site.location.provider.LocationProviderClient
import com.lorrilix.util.util.ContextProvider

internal class FusedLocationProviderClient : LocationProviderClient() {

    private val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(ContextProvider.context)

    /**
     * Lint is silenced here, so the caller must make sure location permission is granted before
     * starting, or the request call throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun startUpdatingLocation() {
        val locationRequest = LocationRequest.create()?.apply {
            // Updates are wanted about every 30 s, but updates as often as every 10 s are accepted
            // when another client triggers them.
            interval = LOCATION_REQUEST_INTERVAL_MILLIS
            fastestInterval = LOCATION_REQUEST_FASTEST_INTERVAL_MILLIS
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }!!

        fusedLocationProvider.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    override fun stopUpdatingLocation() {
        fusedLocationProvider.removeLocationUpdates(locationCallback)
    }

    /**
     * One instance is kept so that removeLocationUpdates can match the registration made in
     * startUpdatingLocation.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (listener in locationListeners) {
                // Only the newest location in the batch is forwarded.
                listener.onLocationUpdate(locationResult.lastLocation!!)
            }
        }
    }

    companion object {
        private const val LOCATION_REQUEST_INTERVAL_MILLIS = 30_000L // 30 seconds
        private const val LOCATION_REQUEST_FASTEST_INTERVAL_MILLIS = 10_000L // 10 seconds
    }
}
