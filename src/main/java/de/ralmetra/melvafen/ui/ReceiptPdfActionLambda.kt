package de.ralmetra.melvafen.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.logging.Monitor
import de.ralmetra.tracking.TrackingActionLambda
import kotlin.jvm.functions.Function2
import timber.log.Timber

/**
 * Kind 0 reports a page render error (payload: the Success state, p1: page index, p2: the
 * exception). The other use, the delete dialog's cancel button, is ReceiptPdfDeleteCancelButton.
 */
class ReceiptPdfActionLambda(
    val payload: Any,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            // This branch handles a page render error: p1 is the page index and p2 the exception.
            // payload must be ReceiptPdfUiState.Success here, or the cast throws
            // ClassCastException.
            0 -> {
                val pdfState = this.payload as ReceiptPdfUiState
                val page = p1 as Int
                val e = p2 as Exception
                Timber.e(e, "Error while rendering PDF page $page.")
                val receiptId = (pdfState as ReceiptPdfUiState.Success).receiptId
                // Besides the local log, the error is reported to Monitor together with the
                // receipt id.
                Monitor.log(
                    Monitor.Scope.Technical,
                    Monitor.Level.ERROR,
                    "Error while rendering receipt PDF.",
                    e,
                    { TrackingActionLambda(receiptId, 9).invoke(this) },
                )
            }

            // Every other kind is the delete dialog's cancel button: see ReceiptPdfDeleteCancelButton.
            else -> Unit
        }
    }
}

/**
 * The delete confirmation dialog's cancel button: closes the dialog by setting [expanded] to false.
 */
@Composable
fun ReceiptPdfDeleteCancelButton(expanded: MutableState<Boolean>) {
    val cancelLabel = stringResource(R.string.cancel)
    // The click handler is built from expanded, so a different expanded state needs a new handler.
    val onClick = remember(expanded) { { expanded.value = false } }
    // Tests that look this button up by its testTag depend on the exact string.
    RsmTextButton(
        text = cancelLabel,
        onClick = onClick,
        testTag = "delete_confirmation_cancel_btn",
    )
}
