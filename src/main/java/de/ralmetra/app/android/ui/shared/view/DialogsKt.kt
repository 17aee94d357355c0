package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.product.BiocideAlertForAddToCartResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

/**
 * The audience callback runs only when the positive button is pressed. Cancelling is impossible
 * because cancelable defaults to false.
 */
fun Context.showAudienceDialog(audience: () -> Unit) {
    Dialogs.showMessageDialog(
        context = this,
        title = { context -> context.getString(R.string.audience_selection_dialog_title) },
        positiveListener = { _, _ -> audience() },
        message = { context -> context.getText(R.string.settings_audience_confirmation) },
    )
}

/**
 * Save clears focus from the view. The negative button only closes the dialog.
 */
fun showUserInputDialog(view: View, title: ((Context) -> String)? = null) {
    Dialogs.showNegativeButtonDialog(
        context = view.context,
        title = title,
        positiveButtonText = { context -> context.getString(R.string.settings_dialog_save) },
        positiveListener = { _, _ -> view.clearFocus() },
        message = { context -> context.getText(R.string.settings_user_input_confirmation) },

    )
}

/**
 * Shows the biocide confirmation for a triggered event (its own message, else the default text);
 * confirming runs the action. Returns true when the dialog was shown.
 */
fun Context.handleDataEvent(
    event: StateEvent.DataEvent<BiocideAlertForAddToCartResultModel>,
    actionResolver: () -> Unit,
): Boolean {
    return StateEvent.handleTriggered(event) { alert ->
        Dialogs.showMessageDialog(
            context = this,
            title = { context -> context.getString(R.string.localized_biocide_confirm_dialog_title) },
            positiveListener = { _, _ -> actionResolver() },
            message = { context ->
                alert?.biocideAlertMessage ?: context.getString(R.string.biocide_confirm_dialog_default_message)
            },
        )
    }
}

// The same function as the extension above, for callers that pass the context; another JVM name
// keeps the two apart (both would compile to handleDataEvent(Context, DataEvent, Function0)).
@JvmName("handleDataEventIn")
fun handleDataEvent(
    context: Context,
    event: StateEvent.DataEvent<BiocideAlertForAddToCartResultModel>,
    actionResolver: () -> Unit,
): Boolean = context.handleDataEvent(event, actionResolver)
