package de.ralmetra.app.android.ui.stores

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnSuccessListener

class MapMarkerListener(val target: Any) :
    GoogleMap.OnMarkerClickListener,
    OnSuccessListener<Any?> {
    override fun onMarkerClick(marker: Marker): Boolean {
        val mapWithStores = target as MapWithStoresSliderFragment
        // The marker tag holds the index of the store in the slider
        mapWithStores.viewModel.selectStoreByIndex(marker.tag as Int)
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true
    }

    /**
     * Here target must be a one-argument callback, while marker clicks need it to be the fragment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p1: Any?) {
        (target as (Any?) -> Unit).invoke(p1)
    }
}
