/*
 * Callback that stores the filter picked from the rating bar as the view model's current rating
 * filter.
 */
package de.ralmetra.app.android.ui.product.reviews

import de.ralmetra.app.android.models.product.ProductRatingFilter

internal class RatingFilterAction(
    private val viewModel: ProductReviewsViewModel,
) : (ProductRatingFilter) -> Unit {
    override fun invoke(filter: ProductRatingFilter) {
        viewModel.ratingFilterState.value = filter
    }
}
