package de.ralmetra.designsystem.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import de.ralmetra.designsystem.core.molecule.dialogButtons

import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.molecule.RsmDialog

/**
 * A dialog that asks the user to confirm an action on a biocide product.
 *
 * @param text the dialog text. If null, default text is shown.
 * @param onDismissRequest a function that is executed when the dialog should be dismissed.
 * @param onConfirm a function that is executed when the user confirms
 */
@Composable
fun BiocideConfirmDialog(
    text: String?,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // Dismissing and the neutral button both call onDismissRequest, so only the positive button
    // reaches onConfirm. Only a null text falls back to the default message; an empty string is
    // shown as is.
    RsmDialog(
        title = stringResource(R.string.localized_biocide_confirm_dialog_title),
        text = text ?: stringResource(R.string.biocide_confirm_dialog_default_message),
        onDismissRequest = onDismissRequest,
        modifier = DialogProperties(),
        content = {
            dialogButtons(
                positiveButtonTitle = stringResource(R.string.localized_dialog_confirm_title),
                onPositiveButtonClick = onConfirm,
                neutralButtonTitle = stringResource(R.string.biocide_confirm_dialog_neutral_button_title),
                onNeutralButtonClick = onDismissRequest
            )
        }
    )
}
