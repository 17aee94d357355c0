/*
 * Adapts a Kotlin lambda to the Maps OnMapReadyCallback, passing the ready GoogleMap straight to
 * it.
 */
package de.ralmetra.app.android.ui.stores

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyCallback(
    val callback: (GoogleMap) -> Unit
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        callback.invoke(googleMap)
    }
}
