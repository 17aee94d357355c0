package de.ralmetra.melvafen.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.StringResources_androidKt
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.logging.Monitor
import de.ralmetra.tracking.TrackingActionLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import timber.log.Timber

/**
 * One callback class serves two uses, chosen by kind. The types of payload and of both arguments
 * change with it.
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
                    TrackingActionLambda(receiptId, 9),
                )
            }

            else -> {
                // Every kind other than 0 lands here, so payload must be a MutableState<Boolean>,
                // p1 a Composer and p2 an Int.
                val expanded = this.payload as MutableState<Boolean>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val cancel_label = StringResources_androidKt.c(
                        composer, 2132017179
                    )
                    val it = composer.changed(expanded)
                    var rememberedValue = composer.rememberedValue()
                    if (it || rememberedValue == Composer.Empty) {
                        // The click handler is built from expanded, so a different expanded state
                        // needs a new handler.
                        rememberedValue = AdapterCallback(
                            expanded, 1
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Tests that look this button up by its testTag depend on the exact string.
                    RsmTextButton(
                        text = cancel_label,
                        onClick = rememberedValue as Function0<Unit>,
                        modifier = null,
                        isEnabled = false,
                        isLoading = false,
                        contentDescription = null,
                        gradientStyle = null,
                        textColor = null,
                        icon = null,
                        testTag = "delete_confirmation_cancel_btn",
                        composer, 0, 48, 2044
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
