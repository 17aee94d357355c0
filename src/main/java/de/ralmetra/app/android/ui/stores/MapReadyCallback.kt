package de.ralmetra.app.android.ui.stores

import androidx.navigation3.runtime.b_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapReadyCallback(
    val callback: b_2
) : OnMapReadyCallback {
    /**
     * Hands the map to callback only once the map is ready to use.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        callback.invoke(googleMap)
    }
}
