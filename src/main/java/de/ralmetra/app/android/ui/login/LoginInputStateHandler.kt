/*
 * Turns login states into UI work on the input view. The handler is itself a function of
 * LoginState, so it can be passed wherever a state callback is expected. Each call picks a branch
 * by the state's subtype and then forwards the same state to onStateChanged. Failure clears
 * loading and shows an error, success starts the splash screen, and an incomplete user gets
 * prefill data and the intent from intentFactory.
 */
package de.ralmetra.app.android.ui.login

import android.content.DialogInterface
import android.content.Intent
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.ui.login.LoginViewModel.LoginState
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.toolbox.datetime.TimeProvider

class LoginInputStateHandler(
    private val inputView: LoginInputView,
    private val timeProvider: TimeProvider,
    private val intentFactory: (
        PrefillUserInfo,
        password: String?,
    ) -> Intent,
    private val onStateChanged: (
        LoginState,
    ) -> Unit,
) : (LoginState) -> Unit {

    /**
     * onStateChanged runs after the branch's view or navigation work, for every state including
     * Waiting.
     */
    override fun invoke(state: LoginState) {
        state.apply {
            when (this) {
                is LoginState.Failure -> tint()
                is LoginState.Success -> navigateToHome()
                is LoginState.UserNotComplete -> navigateToCompleteMasterdata()
                is LoginState.Waiting -> inputView.setLoading(true)
            }
        }.also { onStateChanged(state) }
    }

    private fun LoginState.Failure.tint() {
        inputView.setLoading(false)
        val message =
            inputView.context.getString(de.ralmetra.app.android.R.string.request_fail_message)
        // The inline error is set on every failure; the dialog below is added only when the state
        // reports no internet connection.
        inputView.setError(HumanReadableMessage(message))
        if (!hasInternetConnection) {
            val alert = DialogBuilder.createAlert(
                inputView.context,
                inputView.context.getString(de.ralmetra.app.android.R.string.error_no_internet_description),
            )
            alert.setTitle(inputView.context.getString(de.ralmetra.app.android.R.string.common_error))
            // The listener is empty.
            alert.dismissListener = DialogInterface.OnClickListener { _, _ -> }
            alert.show()
        }
    }

    private fun LoginState.Success.navigateToHome() {
        inputView.context.startActivity(SplashScreen.Intents.createIntent(inputView.context))
    }

    private fun LoginState.UserNotComplete.navigateToCompleteMasterdata() {
        // The profile is converted with the injected time provider, and the state's password is
        // passed through unchanged to intentFactory.
        val prefillUserInfo =
            PrefillUserInfo.toPrefillUserInfo(
                userProfile = userProfile,
                timeProvider = timeProvider,
            )

        inputView.context.startActivity(intentFactory(prefillUserInfo, password))
        // Loading is cleared only after the activity start has been requested.
        inputView.setLoading(false)
    }
}
