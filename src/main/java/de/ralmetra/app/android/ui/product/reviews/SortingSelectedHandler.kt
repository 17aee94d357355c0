/*
 * Applies a chosen review sorting and then closes the sheet. onSelected receives the choice
 * synchronously, before hiding starts, and hiding runs as a coroutine in the supplied scope, so
 * this call returns without waiting for it.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SortingSelectedHandler(
    @JvmField val onSelected: (ProductReviewsSorting) -> Unit,
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: SheetState,
    @JvmField val sheetVisible: MutableState<Boolean>,
) : (ProductReviewsSorting) -> Unit {

    override fun invoke(sorting: ProductReviewsSorting) {
        // Forwards the selected sorting, hides the sheet and runs the dismiss callback once hiding completes
        onSelected.invoke(sorting)
        val job = scope.launch { sheetState.hide() }
        // Runs however the hide job ends, including by cancellation; the cause is null on normal
        // completion and is handed to SheetDismissCallback with the sheet state and visibility
        // flag.
        job.invokeOnCompletion { SheetDismissCallback(sheetState, sheetVisible, 0).invoke(it) }
    }
}
