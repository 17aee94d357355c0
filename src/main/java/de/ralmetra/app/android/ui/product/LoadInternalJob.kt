/*
 * Loads the product details for an EAN into the view model's state. A null EAN sets an unknown
 * error. Otherwise the state goes to loading, then to the newly built view state, and watching the
 * reviews summary for that EAN starts.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData

internal class LoadInternalJob(
    private val loading: ProductDetailsViewModel.Loading,
    private val ean: String?,
    private val viewModel: ProductDetailsViewModel,
    private val dataEvent: StateEvent.DataEvent<*>,
    private val secondEvent: StateEvent.DataEvent<*>)
{
    suspend fun run() {
        val flow = viewModel.mutableState
        // This is true for RELOAD and RETRY, which lets them skip the unchanged-EAN check.
        val orDefault =
            when (loading) {
                ProductDetailsViewModel.Loading.DEFAULT -> false
                ProductDetailsViewModel.Loading.RELOAD, ProductDetailsViewModel.Loading.RETRY -> true
            }

        if (ean == null) {
            flow.value = UiState.Error(ProductDetailsViewModel.Error.Unknown)
        } else {
            // Reload and retry always load; a default load only runs when the EAN changed.
            if (orDefault || (viewModel.lastEan == null || viewModel.lastEan != ean)) {
                // lastEan is stored before loading starts, so a later default call with the same
                // EAN is skipped.
                viewModel.lastEan = ean
                // The previous success data is read before the loading state overwrites it, and is
                // passed on to build the new state.
                val successData: ProductDetailsModel? = viewModel.state.getSuccessData()
                // The flag is true only for RELOAD, so RETRY shows Loading(false).
                flow.value = UiState.Loading(loading == ProductDetailsViewModel.Loading.RELOAD)
                flow.value = viewModel.loadNewViewState(ean, dataEvent, secondEvent, successData)
                viewModel.watchReviewsSummary(ean)
            }
        }
    }
}
