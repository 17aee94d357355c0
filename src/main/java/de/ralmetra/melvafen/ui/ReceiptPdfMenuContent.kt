package de.ralmetra.melvafen.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

/**
 * This is the receipt PDF menu content. It has three items in call order: download, delete, and
 * one built from expanded. Each item's handler also takes requestDismiss.
 */
class ReceiptPdfMenuContent(
    val onDownload: Function0<Unit>,
    val onDelete: Function0<Unit>,
    val expanded: MutableState<Boolean>,
) : Function4<ColumnScope, Function0<Unit>, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Function0<Unit>, p3: Composer, p4: Int) {
        val requestDismiss = p2
        val composer = p3
        var changedFlags = p4
        // The flags are filled in here only when the caller's flags carry nothing for p2.
        // dismissChanged below reads the same bits, so the masks must stay in step.
        if (changedFlags and 0x30 == 0) {
            changedFlags = changedFlags or if (composer.changedInstance(requestDismiss)) 0x20 else 0x10
        }
        if (composer.shouldExecute(changedFlags and 0x00000091 != 0x00000090, changedFlags and 0x00000001)) {
            var onClick = this.onDownload
            // Computed once and shared by all three items, so a new requestDismiss rebuilds every
            // handler, not only the one whose own action changed.
            val dismissChanged = changedFlags and 0x00000070 == 0x00000020
            var changed = composer.changed(onClick) or dismissChanged
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                // Apart from the action passed in, the trailing 0 here and 1 for delete are the
                // only difference between the two handlers.
                rememberedValue = SequentialCallbackAction(onClick, requestDismiss, 0)
                composer.updateRememberedValue(rememberedValue)
            }
            AndroidMenu_androidKt.b(
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_1,
                rememberedValue as Function0<Unit>,
                null,
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_2,
                false,
                null,
                null,
                composer,
                24582,
            )
            onClick = this.onDelete
            changed = composer.changed(onClick) or dismissChanged
            rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = SequentialCallbackAction(onClick, requestDismiss, 1)
                composer.updateRememberedValue(rememberedValue)
            }
            AndroidMenu_androidKt.b(
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_3,
                rememberedValue as Function0<Unit>,
                null,
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_4,
                false,
                null,
                null,
                composer,
                24582,
            )
            // This item has no action of its own. Its handler is built from requestDismiss and the
            // expanded state, and is rebuilt when either changes.
            val state = this.expanded
            changed = composer.changed(state) or dismissChanged
            rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = DialogDismissAction(requestDismiss, state, 1)
                composer.updateRememberedValue(rememberedValue)
            }
            AndroidMenu_androidKt.b(
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_5,
                rememberedValue as Function0<Unit>,
                null,
                `ComposableSingletons$ReceiptPdfScreenKt`.lambda_6,
                false,
                null,
                null,
                composer,
                0x00006006,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
