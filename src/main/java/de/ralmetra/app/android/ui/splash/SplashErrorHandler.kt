/*
 * Handles splash process callbacks by kind. Kind 0 only logs that an FCM token arrived, kind 1
 * reports an authentication error as FetchDeviceTokensFailure, and any other kind reports
 * AccountValidationFailure.
 */
package de.ralmetra.app.android.ui.splash

internal class SplashErrorHandler(
    private val process: SplashScreenViewModel.Process,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                process.log("Fcm token received")
            }
            // Both error kinds log the throwable and need a MutableProcess to publish the failure
            // state.
            1 -> with(process as SplashScreenViewModel.MutableProcess) {
                val t = p1 as Throwable
                logError("Error occured while authenticate", t)
                liveData.value = SplashScreenViewState.FetchDeviceTokensFailure(t)
            }
            else -> with(process as SplashScreenViewModel.MutableProcess) {
                val t = p1 as Throwable
                logError("Account validation failed", t)
                liveData.value = SplashScreenViewState.AccountValidationFailure(t)
            }
        }
    }
}
