/*
 * Picks a location client on each call: the fused client when Play services report SUCCESS for
 * ContextProvider's context, otherwise the platform client built from interval and distance.
 */
package com.lorrilix.core.site.location.provider

import com.google.android.gms.common.GoogleApiAvailability
import com.lorrilix.core.site.location.AndroidLocationProviderClient
import com.lorrilix.core.site.location.FusedLocationProviderClient
import com.lorrilix.util.util.ContextProvider

internal class DefaultLocationProviderClientFactory : LocationProviderClientFactory {

    override fun getClient(interval: Long, distance: Float): LocationProviderClient {
        return if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                ContextProvider.context
            ) == com.google.android.gms.common.ConnectionResult.SUCCESS
        ) {
            // Takes no arguments, so interval and distance are used only on the fallback path.
            FusedLocationProviderClient()
        } else {
            AndroidLocationProviderClient(interval, distance)
        }
    }
}
