/*
 * Retry callback for the error fallback, which forwards each tap to the view model's retry.
 */
package de.ralmetra.app.android.ui.orderhistory

internal class OrderHistoryRetryAction(
    private val viewModel: OrderHistoryParcelsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.retry()
}
