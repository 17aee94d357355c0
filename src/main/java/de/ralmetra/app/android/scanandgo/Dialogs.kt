/*
 * Asks the user to confirm cancelling an SG session; the positive button cancels through the
 * controller and then posts SGSessionCanceledEvent on the default EventBus.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.createConfirmDialogWithDefaults

object Dialogs {

    fun showCancelDialog(context: Context, sgController: SGController) {
        context.createConfirmDialogWithDefaults(
                R.string.scan_and_go_confirm_cancel_text,
                { _, _ ->
                    sgController.cancel()
                    // Posted after cancel() returns, so subscribers handle the event once the
                    // controller has cancelled.
                    EventBus.getDefault().post(SGSessionCanceledEvent())
                },
                positiveRes = R.string.agree,
                negativeRes = R.string.scan_and_go_confirm_cancel_no_text
        )
    }
}
