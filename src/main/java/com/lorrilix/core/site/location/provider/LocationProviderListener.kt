/*
 * Single-method callback for location updates, implementable as a lambda.
 */
package com.lorrilix.core.site.location.provider

import android.location.Location

/**
 * @internal
 */
fun interface LocationProviderListener {
    fun onLocationUpdate(location: Location)
}
