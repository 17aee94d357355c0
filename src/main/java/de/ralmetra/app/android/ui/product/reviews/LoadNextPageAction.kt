/*
 * Exposes the view model's next-page load as a plain no-argument callback.
 */
package de.ralmetra.app.android.ui.product.reviews

internal class LoadNextPageAction(
    private val viewModel: ProductReviewsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadNextPage()
    }
}
