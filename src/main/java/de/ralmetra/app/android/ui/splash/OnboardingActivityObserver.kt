/*
 * Reacts to onboarding view-model output for an OnboardingActivity, with the behaviour picked by
 * kind. Kind 0 receives navigation state events and passes the triggered data to a new kind-2
 * instance, giving the view model a way to mark the event as consumed. Kind 1 mirrors the
 * registration-info loading state onto the loading view. Any other kind performs the navigation
 * itself.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.view.LoadingView

class OnboardingActivityObserver(
    private val activity: OnboardingActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> with(activity) {
                // Navigation is delegated to a kind-2 instance of this class, and
                // viewModel::consumeNavigationEvent is passed as the consumption callback.
                StateEvent.handleTriggeredWithData(
                    event = p1 as StateEvent.DataEvent<OnboardingViewModel.NavigationEvent>,
                    onConsumed = viewModel::consumeNavigationEvent,
                    onTriggered = OnboardingActivityObserver(this, 2),
                )
            }
            1 -> with(activity) {
                // Success and Failure both clear the loading indicator, and only Loading sets it.
                when (p1 as OnboardingViewModel.LoadRegistrationInfoState) {
                    is OnboardingViewModel.LoadRegistrationInfoState.Loading -> {
                        loadingView.isLoading = true
                    }
                    is OnboardingViewModel.LoadRegistrationInfoState.Success -> {
                        loadingView.isLoading = false
                    }
                    is OnboardingViewModel.LoadRegistrationInfoState.Failure -> {
                        loadingView.isLoading = false
                    }
                }
            }
            else -> with(activity) {
                when (val navigationEvent = p1 as OnboardingViewModel.NavigationEvent) {
                    is OnboardingViewModel.NavigationEvent.ShowLogin -> {
                        startActivity(
                            LoginActivity.createIntent(
                                this,
                                navigationEvent.loginRequired,
                            ),
                        )
                        // finish() after starting the login screen removes onboarding from the
                        // back stack, so Back does not return to it.
                        finish()
                    }
                    is OnboardingViewModel.NavigationEvent.ShowError -> {
                        startActivity(
                            ErrorActivity.createIntent(
                                context = this,
                                error = navigationEvent.error,
                                throwable = navigationEvent.throwable,
                            ),
                        )
                        // The error screen replaces onboarding in the same way, so the user cannot
                        // go back to the failed onboarding.
                        finish()
                    }
                }
            }
        }
    }
}
