/*
 * Wraps a no-argument action as a dialog callback, ignoring the dialog and the button index.
 */
package de.ralmetra.app.android.ui.splash

import android.content.DialogInterface

class DialogConfirmListener(
    private val action: () -> Unit,
) : Function2<DialogInterface, Int, Unit> {

    override fun invoke(p1: DialogInterface, p2: Int) {
        action.invoke()
    }
}
