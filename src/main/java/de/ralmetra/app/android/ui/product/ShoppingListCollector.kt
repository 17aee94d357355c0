/*
 * Reacts to each shopping-list emission on the product screen. While the state is still null, it
 * reads the EAN and the scroll target from the saved state and starts the initial load, with the
 * initial screen-tracking event triggered. Once a state exists, it launches a coroutine that
 * rewrites the success data with a copy. The emitted value itself is never read.
 */
package de.ralmetra.app.android.ui.product

import androidx.lifecycle.viewModelScope
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ShoppingListCollector<T>(private val viewModel: ProductDetailsViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // With no state yet, the first emission starts the initial load; later emissions only
        // emit the success data again (the model keeps no shopping lists).
        if (viewModel.state.value == null) {
            val ean = viewModel.savedStateHandle.get<String>("ean")
            val loading = ProductDetailsViewModel.Loading.DEFAULT
            val scrollToCoupons = viewModel.savedStateHandle.get<Boolean>("scrollToCoupons")
            // The coupons flag takes priority over a text tag. When neither is set, the scroll
            // event starts out as consumed.
            val dataEvent = if (scrollToCoupons == true) {
                StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.Coupons())
            } else {
                val scrollToTextTag = viewModel.savedStateHandle.get<TextTagRef>("scrollToTextTag")?.textTag
                if (scrollToTextTag != null) {
                    StateEvent.DataEvent.Triggered(ProductDetailsModel.ScrollPositionModel.ByTextTag(scrollToTextTag))
                } else {
                    StateEvent.DataEvent.Consumed()
                }
            }

            viewModel.loadInternal(
                ean,
                loading,
                dataEvent,
                StateEvent.DataEvent.Triggered(ProductDetailsViewModel.TrackScreen.Initial)
            )
        } else {
            viewModel.viewModelScope.launch {
                // copy() with no arguments builds a new instance whose fields are all equal to the
                // current success data.
                viewModel.mutableState.updateSuccessData { it.copy() }
            }
        }
    }
}
