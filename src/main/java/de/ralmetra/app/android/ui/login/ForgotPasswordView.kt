/*
 * Switches the forgot password form's controls between editable and busy.
 */
package de.ralmetra.app.android.ui.login

import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ForgotPasswordViewBinding

/** Switches the form between its input state and its loading state. */
fun ForgotPasswordViewBinding.applyState(
    isReadyState: Boolean,
    enableButton: Boolean,
) {
    ivClose.isEnabled = isReadyState
    logoutProgress.isVisible = isReadyState.not()
    tilEmail.isEnabled = isReadyState
    edtEmail.isEnabled = isReadyState
    btnSubmit.apply {
        text = if (isReadyState) {
            context.getString(R.string.forgot_password_btn_submit)
        } else {
            // A null text leaves the button blank while the progress indicator is shown in its
            // place.
            null
        }
        isEnabled = enableButton
    }
}
