package com.lorrilix.core.site.location

import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.lorrilix.util.timer.LifecycleAwareTimer
import com.lorrilix.util.util.ContextProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Emits location state in the form of [Flow].
 */
class LocationEmitterClient(
    private val interval: Long = 30000,
    private val fastestInterval: Long = 10000,
    private val priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
    val minAcceptableAccuracyMeters: Int,
) {
    /**
     * Only the most recent flow's callback is kept, so stopping removes that one alone.
     */
    private var locationCallback: LocationCallback? = null

    @VisibleForTesting internal var timeoutTimer: LifecycleAwareTimer? = null

    private val fusedLocationProvider = LocationServices.getFusedLocationProviderClient(ContextProvider.context)
    private val permissionChecker: DeviceLocationPermissionChecker = DeviceLocationPermissionChecker(false)
    private val locationRequest = LocationRequest.create().apply {
        this.interval = interval
        this.fastestInterval = fastestInterval
        this.priority = priority
    }

    /**
     * Returns a [Flow] that emits [LocationState]s.
     * Cancels the [timeoutInSeconds] timer when a location with an accuracy that is
     * <= [minAcceptableAccuracyMeters] is received. [onLocationUpdate] will be called for each
     * emitted [LocationState].
     *
     * It will timeout the location request in [timeoutInSeconds] if a desired location is not received within that time.
     * The [onTimeout] callback will be invoked if such timeout is hit.
     */
    private fun locationCallbackFlow(
        timeoutInSeconds: Int,
        onTimeout: (() -> Unit)? = null,
        onLocationUpdate: (newState: LocationState) -> Unit,
    ): Flow<LocationState> = callbackFlow {
        // Only one timer is tracked, so starting a new flow cancels the previous flow's timeout.
        timeoutTimer?.cancelTimer()
        val timer = LifecycleAwareTimer {
            onTimeout?.invoke()
        }
        timeoutTimer = timer
        // Seconds are converted to milliseconds, so the default of 10 gives 10_000.
        timeoutTimer?.startTimer(timeoutInSeconds * 1_000L)

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(location: LocationResult) {
                // Accuracy is a radius in meters, where lower is better. Coarser fixes are dropped
                // and leave the timeout running.
                if (location.lastLocation!!.accuracy <= minAcceptableAccuracyMeters) {
                    timer.cancelTimer()
                    trySend(LocationState.Success(location.lastLocation!!))
                }
            }
        }
        if (permissionChecker.locationPermissionsGranted &&
            permissionChecker.hasGPS &&
            permissionChecker.isGPSTurnedOn
        ) {
            // On failure, Generic is sent first. The close exception then reaches catch below,
            // which logs it and emits Generic.
            fusedLocationProvider.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
                .addOnFailureListener { exception ->
                    trySend(LocationState.Failure.Generic)
                    close(exception)
                }
        } else {
            // The flow stays open after this failure, and the timeout timer keeps running until it
            // fires or the flow is closed.
            trySend(LocationState.Failure.LocationPermissionsNotGranted)
        }
        // The callback is stored even when no request was made, so stopEmittingLocationUpdates
        // always has the latest one to remove.
        this@LocationEmitterClient.locationCallback = locationCallback
        // Cancelling collection removes the location updates.
        awaitClose {
            timer.cancelTimer()
            fusedLocationProvider.removeLocationUpdates(locationCallback)
        }
    }.catch { e ->
        Timber.e(e)
        emit(LocationState.Failure.Generic)
    }.onEach(onLocationUpdate)

    @VisibleForTesting
    internal fun stopEmittingLocationUpdates() =
        locationCallback?.let { callback -> fusedLocationProvider.removeLocationUpdates(callback) }

    /**
     * Start emitting the location with the specified [timeoutInSeconds] (10 seconds by default).
     */
    fun locationFlow(
        timeoutInSeconds: Int = 10,
        onTimeout: (() -> Unit)? = null,
        onLocationUpdate: (state: LocationState) -> Unit,
    ): Flow<LocationState> = locationCallbackFlow(timeoutInSeconds, onTimeout, onLocationUpdate)
}
