package de.ralmetra.app.android.ui.shared.view

import android.content.DialogInterface

// which == 0 forwards to the input's listener, any other value does nothing
class InputDialogClickListener(
    private val input: DialogBuilder.Input,
    private val which: Int
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        // Dispatches on the constructor's which; a null adapter does nothing.
        when (this.which) {
            0 -> {
                input.adapter?.onClick(dialog, which)
            }
            else -> Unit
        }
    }
}
