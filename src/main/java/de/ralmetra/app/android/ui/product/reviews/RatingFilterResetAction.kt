/*
 * Callback that clears rating filtering by setting the view model's filter back to NONE.
 */
package de.ralmetra.app.android.ui.product.reviews

import de.ralmetra.app.android.models.product.ProductRatingFilter

internal class RatingFilterResetAction(
    private val viewModel: ProductReviewsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.ratingFilterState.value = ProductRatingFilter.NONE
    }
}
