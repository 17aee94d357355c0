/*
 * Runnable that applies one slider update: it can resize the store list to the tallest measure
 * item, scrolls to the chosen card, then sends every item's store and stock to the map.
 */
package de.ralmetra.app.android.ui.stores

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng

class ListLayoutUpdater(
    val fragment: MapWithStoresSliderFragment,
    val updateHeight: Boolean,
    val scrollPosition: Int,
    val items: List<StoreCardData>,
    val center: LatLng,
    val animate: Boolean,
    val measureItems: ArrayList<StoreCardData>
) : Runnable {
    override fun run() {
        val storesList = fragment.mBinding.storesList
        if (updateHeight) {
            val params = storesList.layoutParams as ConstraintLayout.LayoutParams
            val height = fragment.mViewMeasureHelper.measureMaxHeight(measureItems)
            // The measured height is also kept in lastSelectedIndex, which the view setup
            // reapplies to a recreated list.
            fragment.lastSelectedIndex = height
            params.height = height
            storesList.layoutParams = params
        }
        // A negative position skips scrolling but still reaches updateMapFragment.
        if (scrollPosition >= 0) {
            storesList.smoothScrollToPosition(scrollPosition)
        }

        fragment.updateMapFragment(items.map { it.storeAndStock }, scrollPosition, center, animate)
    }
}
