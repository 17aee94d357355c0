/*
 * Shows a dialog whose confirm button calls onGoToProfile and whose second button calls
 * onDismissRequest.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.ralmetra.designsystem.core.molecule.RsmDialog

@Composable
fun NoPAccountDialog(
    onDismissRequest: () -> Unit,
    onGoToProfile: () -> Unit,
) {
    // The same onDismissRequest lambda serves both the dialog's own dismiss request and the plain
    // button, so the caller handles closing in one place.
    RsmDialog(
        title = stringResource(R.string.app_android_global_jameda_label),
        text = stringResource(R.string.app_android_account_noaccount_p_description),
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onGoToProfile) {
                Text(text = stringResource(R.string.app_android_profile_create_account_button))
            }
        },
        content = {
            TextButton(onClick = onDismissRequest) {
                Text(text = stringResource(R.string.app_android_account_noaccount_p_button))
            }
        },
    )
}
