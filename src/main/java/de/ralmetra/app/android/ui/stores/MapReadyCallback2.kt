package de.ralmetra.app.android.ui.stores

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import de.ralmetra.app.android.databinding.FragmentSearchForStorePreselectedBinding
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.shared.runOnMainThread

class MapReadyCallback2(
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
