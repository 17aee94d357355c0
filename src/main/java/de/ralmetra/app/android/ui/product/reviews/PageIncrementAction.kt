/*
 * Callback that raises the view model's page value by one on each call.
 */
package de.ralmetra.app.android.ui.product.reviews

internal class PageIncrementAction(
    private val viewModel: ProductReviewsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.pageState.value += 1
    }
}
