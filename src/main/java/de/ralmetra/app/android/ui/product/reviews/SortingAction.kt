/*
 * Callback that stores the sorting picked on screen as the view model's current sorting order.
 */
package de.ralmetra.app.android.ui.product.reviews

import de.ralmetra.app.android.models.product.ProductReviewsSorting

internal class SortingAction(
    private val viewModel: ProductReviewsViewModel,
) : (ProductReviewsSorting) -> Unit {
    override fun invoke(sorting: ProductReviewsSorting) {
        viewModel.sortingState.value = sorting
    }
}
