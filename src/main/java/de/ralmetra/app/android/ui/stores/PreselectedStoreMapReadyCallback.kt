package de.ralmetra.app.android.ui.stores

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import de.ralmetra.app.android.databinding.FragmentSearchForStorePreselectedBinding
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.shared.runOnMainThread

class PreselectedStoreMapReadyCallback(
    private val store: Store,
    private val binding: FragmentSearchForStorePreselectedBinding,
    private val hostingFragment: SearchForStoreFragment
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        // setupMap is posted through runOnMainThread, so the map and binding views are set up on
        // the main thread, whichever thread calls onMapReady.
        runOnMainThread {
            setupMap(
                googleMap,
                store,
                binding,
                hostingFragment
            )
        }
    }
}

/**
 * Shows the preselected store on the preview map: one marker at the store, the camera centred on
 * it at street level. Nothing is drawn once the fragment has left its activity.
 */
internal fun setupMap(
    googleMap: GoogleMap,
    store: Store,
    @Suppress("UNUSED_PARAMETER") binding: FragmentSearchForStorePreselectedBinding,
    fragment: SearchForStoreFragment
) {
    if (!fragment.isAdded) return
    val position = LatLng(store.latitude, store.longitude)
    googleMap.addMarker(MarkerOptions().position(position))
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
}
