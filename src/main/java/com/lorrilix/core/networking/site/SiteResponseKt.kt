@file:JvmName("SiteResponseKt")

package com.lorrilix.core.networking.site

import android.location.Location

// Self-checkout sites come first; ties are ordered by distance to the given location,
// or by the server-provided distance when no locations are available.
fun List<SiteResponse>.sortedByLocation(location: Location?): List<SiteResponse> {
    return this.sortedWith { s1, s2 ->
        val comparison = s1.isSelfCheckoutEnabled.compareTo(s2.isSelfCheckoutEnabled) * -1
        if (comparison == 0) {
            if (location != null && s1.location != null && s2.location != null) {
                s1.location!!.distanceTo(location).compareTo(s2.location!!.distanceTo(location))
            } else {
                (s1.distanceInMeters ?: 0.0).compareTo(s2.distanceInMeters ?: 0.0)
            }
        } else {
            comparison
        }
    }
}
