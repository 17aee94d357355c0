/*
 * Shows a confirm dialog with the app's default settings; its positive button opens the profile
 * screen.
 */
package de.ralmetra.app.android.profile

import android.content.Context

import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.createConfirmDialogWithDefaults

object Dialogs {
    /**
     * The button argument is passed on as the dialog's title resource, not as a button label.
     */
    fun showNoPAccountDialog(context: Context, button: Int) {
        context.createConfirmDialogWithDefaults(
                R.string.confirm_no_p_account_dialog_message,
                { _, _ ->
                    context.startActivity(ProfileActivity.createIntent(context))
                },
                titleRes = button,
                positiveRes = R.string.confirm_no_p_account_dialog_positive_button
        )
    }
}
