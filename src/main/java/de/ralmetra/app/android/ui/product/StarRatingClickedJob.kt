/*
 * Sets showReviewDialog in the success data, but only when the current state already holds success
 * data. Otherwise the click does nothing.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.ui.shared.controller.lifecycle.getSuccessData
import de.ralmetra.app.android.ui.shared.controller.lifecycle.updateSuccessData

internal class StarRatingClickedJob(private val viewModel: ProductDetailsViewModel) {
    suspend fun run() {
        viewModel.state.getSuccessData<ProductDetailsModel>()?.let {
            viewModel.mutableState.updateSuccessData { copy(showReviewDialog = true) }
        }
    }
}
