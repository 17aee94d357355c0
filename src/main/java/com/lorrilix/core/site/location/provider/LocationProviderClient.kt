/*
 * Base for location clients: subclasses implement start and stop, and listeners added here are
 * kept in a set, so adding the same listener twice keeps one entry.
 */
package com.lorrilix.core.site.location.provider

/**
 * @internal
 */
abstract class LocationProviderClient {

    var locationListeners: MutableSet<LocationProviderListener> = mutableSetOf()

    abstract fun startUpdatingLocation()
    abstract fun stopUpdatingLocation()

    fun addLocationUpdateListener(listener: LocationProviderListener) {
        locationListeners.add(listener)
    }
}
