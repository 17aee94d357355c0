/*
 * Lists the states the splash screen moves through: initialization, login, onboarding, app start,
 * deeplink resolution, and the failure cases.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.ui.shared.deeplink.Deeplink

sealed interface SplashScreenViewState {
    class Initialized(
        val isLoggedIn: Boolean,
        val content: () -> Unit,
    ) : SplashScreenViewState

    class ShowLogin(
        val isNewAccount: Boolean,
    ) : SplashScreenViewState

    /**
     * Running content continues start-up; the validation handler sets it to move the live data to
     * StartApp.
     */
    class Authenticated(
        val content: () -> Unit,
    ) : SplashScreenViewState

    object StartApp : SplashScreenViewState

    /**
     * nextState is the state to show once the deeplink is handled, such as Authenticated or
     * ShowLogin.
     */
    class ResolveDeeplink(
        val deeplink: Deeplink,
        val nextState: SplashScreenViewState,
    ) : SplashScreenViewState

    data class AccountValidationFailure(
        val throwable: Throwable,
    ) : SplashScreenViewState

    class ShowOnboarding : SplashScreenViewState

    data class FetchDeviceTokensFailure(
        val throwable: Throwable,
    ) : SplashScreenViewState
}
