/*
 * Consumes observable events for CouponsFragment, chosen by type. Type 0 handles reload events,
 * type 1 handles scroll-to-top events, and any other type applies settings from the coupon filter
 * dialog. Events of types 0 and 1 are acted on only when they are Triggered, and they are then
 * marked consumed on the view model.
 */
package de.ralmetra.app.android.ui.coupon

import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

class CouponsEventConsumer(
    private val fragment: CouponsFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    @Override
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val event = p1 as StateEvent.SimpleEvent
                val consume: () -> Unit = fragment.viewModel::consumeReloadEvent
                if (event is StateEvent.SimpleEvent.Triggered) {
                    // no reload while destination 2131362348 is the current one
                    if (fragment.findNavController().currentDestination?.id != 2131362348) {
                        fragment.reload()
                    }
                    consume()
                }
            }
            1 -> {
                val event = p1 as StateEvent.SimpleEvent
                val consume: () -> Unit = fragment.viewModel::consumeScrollToTopEvent
                if (event is StateEvent.SimpleEvent.Triggered) {
                    val adapter = fragment.couponsAdapter
                    if (adapter != null) {
                        // The flag is set on the adapter's scroll state before scrolling. When
                        // there is no adapter, only the RecyclerView scroll happens.
                        adapter.scrollState.scrollToTopRequested = true
                    }
                    fragment.mBinding.recyclerView.scrollToPosition(0)
                    consume()
                }
            }
            else -> {
                val details = p1 as CouponsFilterDialogFragment.SearchSettingsChange.Details
                fragment.searchSettings.update(details.settings)
                val viewModel = fragment.viewModel
                // currentResult is cleared before load(true) is called, after the search settings
                // have been updated.
                viewModel.currentResult = null
                viewModel.load(true)
            }
        }
    }
}
