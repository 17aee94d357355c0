/*
 * Handles results for onboarding and splash start-up by kind, casting target to the view model or
 * process that kind expects. Kinds 0 and 1 update an OnboardingViewModel's registration state and
 * trigger navigation. Any other kind recovers from a failed birthday check by starting the app
 * anyway.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import timber.log.Timber

class SplashResultHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(target as OnboardingViewModel) {
                p1 as RegistrationInfo
                mutableRegistrationInfo.value = OnboardingViewModel.LoadRegistrationInfoState.Success()
                // Login is marked as required only when registration is incomplete and the account
                // is linked. For example, registrationComplete=false with accountLinked=true gives
                // ShowLogin(true), and any other pair gives false.
                mutableNavigationEvents.value = StateEvent.DataEvent.Triggered(
                    OnboardingViewModel.NavigationEvent.ShowLogin(!p1.registrationComplete && p1.accountLinked),
                )
            }
            1 -> with(target as OnboardingViewModel) {
                val throwable = p1 as Throwable
                Timber.e(throwable, "Loading profile failed")
                // The failure is stored as loading state and also sent as a ShowError navigation
                // event, so the observer opens the error screen.
                mutableRegistrationInfo.value = OnboardingViewModel.LoadRegistrationInfoState.Failure(throwable)
                mutableNavigationEvents.value = StateEvent.DataEvent.Triggered(
                    OnboardingViewModel.NavigationEvent.ShowError(
                        error = ErrorActivity.Error.LOAD_REGISTRATION_INFO_FAILED,
                        throwable = throwable,
                    ),
                )
            }
            else -> with(target as SplashScreenViewModel.MutableProcess) {
                val t = p1 as Throwable
                logError("check Birthday failed: ${t.message}", t)
                // A failed birthday check is logged but does not block start-up.
                liveData.value = SplashScreenViewState.StartApp
            }
        }
    }
}
