/*
 * Applies an invoice request result to the screen state. Loading always ends, and the error flag
 * follows the outcome. A snackbar anchored to AnchorView.WalletFab reports either success or a
 * generic error.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.styleFor

internal suspend fun handleRequestInvoiceResult(
    result: RequestInvoiceResult,
    isLoading: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    composeView: ComposeView,
) {
    // Cleared before branching, so both outcomes end the loading state.
    isLoading.value = false

    when (result) {
        is RequestInvoiceResult.Success -> {
            // Resetting the flag clears any error left by an earlier failed request.
            isError.value = false

            // The style comes from the result message's priority, while the text is a fixed
            // resource rather than the message itself.
            composeView.showViewSnackbar(
                style = styleFor(result.message.priority),
                anchorView = AnchorView.WalletFab,
                text = { getString(R.string.order_details_invoice_request_success_text) },
            )
        }
        is RequestInvoiceResult.Failure -> {
            isError.value = true

            // Failure uses the fixed error style and generic text, so no detail from the result
            // reaches the user.
            composeView.showViewSnackbar(
                style = errorStyle,
                anchorView = AnchorView.WalletFab,
                text = { getString(R.string.global_generic_error) },
            )
        }
    }
}
