/*
 * Both overloads end in the Double one.
 */
package com.lorrilix.core.support.ui.helper

import java.util.Locale

/**
 * Formats a distance in meters for display: meters below one kilometer, else kilometers.
 */
object DistanceFormatter {
    @JvmStatic
    fun getFormattedDistance(distanceInMeters: Double, rounded: Boolean): String =
        if (distanceInMeters < 1000) {
            // Rounded meters go to the nearest ten: 347 gives 35 tens, so "350 m"; unrounded it
            // stays "347 m".
            String.format(Locale.getDefault(), "%d m", (if (rounded) Math.round(distanceInMeters / 10.0) * 10 else Math.round(distanceInMeters)))
        } else {
            // Kilometers get no decimal when rounded, else one: 2345 m gives "2 km" or "2.3 km",
            // with the default locale's separator.
            String.format(Locale.getDefault(), if (rounded) "%.0f km" else "%.1f km", distanceInMeters / 1000.0)
        }

    @JvmStatic
    fun getFormattedDistance(distanceInMeters: Float, rounded: Boolean): String =
        getFormattedDistance(distanceInMeters.toDouble(), rounded)
}
