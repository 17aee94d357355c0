package de.ralmetra.app.android.ui.shared.view

import android.content.DialogInterface

// which == 0 forwards to the positive listener, any other value to the negative one
class ConfirmDialogClickListener(
    private val confirm: DialogBuilder.Confirm,
    private val which: Int
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // Dispatches on the constructor's which; the which argument is only passed through. A null
        // listener does nothing.
        when (this.which) {
            0 -> {
                confirm.positiveListener?.onClick(dialog, which)
            }
            else -> {
                confirm.negativeListener?.onClick(dialog, which)
            }
        }
    }
}
