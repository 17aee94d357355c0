/*
 * Models the result of a location request: a found Location, or a generic or missing-permission
 * failure.
 */
package com.lorrilix.core.site.location

import android.location.Location

sealed class LocationState {
    data class Success(val location: Location) : LocationState()

    sealed class Failure : LocationState() {
        object Generic : Failure()
        object LocationPermissionsNotGranted: Failure()
    }
}
