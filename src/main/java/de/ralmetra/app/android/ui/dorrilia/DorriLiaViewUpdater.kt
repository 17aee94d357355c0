package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import dagger.hilt.internal.GeneratedComponentManagerHolder
import de.ralmetra.app.android.databinding.FragmentSearchForStorePreselectedBinding
import de.ralmetra.app.android.ui.stores.SearchForStoreFragment

/**
 * Runnable that picks its work by updateKind. view and state are cast without checks: kind 0 needs
 * a DorriLiaHeaderView with a DorriLiaHeader, and any other kind needs a SearchForStoreFragment
 * with its binding. A mismatch throws ClassCastException.
 */
class DorriLiaViewUpdater(
    val view: GeneratedComponentManagerHolder,
    val state: Any,
    val isLoading: Boolean,
    val updateKind: Int
) : Runnable {

    override fun run() {
        // 0 updates the bon chance header, every other kind the map of the store search
        when (updateKind) {
            0 ->
                (view as DorriLiaHeaderView).updateHeader(
                    isLoading,
                    state as DorriLiaHeader
                )
            else ->
                (view as SearchForStoreFragment).updateMapVisibility(
                    isLoading,
                    state as FragmentSearchForStorePreselectedBinding
                )
        }
    }

}

private fun DorriLiaHeaderView.updateHeader(
    isLoading: Boolean,
    header: DorriLiaHeader
) {
    val isFinished = header.isFinished
    // Active and finished content never show together. INVISIBLE keeps their layout space, so the
    // header height does not jump.
    binding.activeContent.visibility = if (isFinished) View.INVISIBLE else View.VISIBLE
    binding.statusView.forceNotVisible = isLoading
    binding.statusView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    binding.finishedContent.visibility = if (!isFinished) View.INVISIBLE else View.VISIBLE
}

private fun SearchForStoreFragment.updateMapVisibility(
    visible: Boolean,
    binding: FragmentSearchForStorePreselectedBinding
) {
    val mapContainer = binding.mapContainer
    if (visible) {
        // The map container gets at least 35% of the screen height
        val displayMetrics = mapContainer.context.resources.displayMetrics

        // Measuring at the exact screen width with unspecified height gives the container's
        // natural content height.
        mapContainer.measure(
            View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // For example, a 2000 px tall display gives a minimum of 700 px.
        val mapHeight = (displayMetrics.heightPixels * 0.35).toInt()
        val viewHeight = mapContainer.measuredHeight
        // This only ever grows the container. Taller content keeps its current height.
        if (viewHeight < mapHeight) {
            mapContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = mapHeight
            }
        }
    } else {
        mapContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // In ConstraintLayout a height of 0 means match constraints, so the constraints decide
            // the size.
            height = 0
        }
    }
}
