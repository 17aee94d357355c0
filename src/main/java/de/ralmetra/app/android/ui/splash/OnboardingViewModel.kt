/*
 * Finishes onboarding for OnboardingViewModel's activity. requestUserData marks onboarding as seen
 * and checks connectivity. It then loads the user profile once and publishes the outcome through
 * two LiveData streams: a loading state and a one-shot navigation event. Navigation events are
 * wrapped in DataEvent and reset through consumeNavigationEvent once handled. Subscriptions
 * collect in disposables and are cancelled in onCleared.
 */
package de.ralmetra.app.android.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.system.World
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    val profileManager: ProfileManager,
    val onboardingController: OnboardingController,
    val world: World
) : ViewModel() {

    private val disposables = CompositeDisposable()

    sealed class LoadRegistrationInfoState {
        object Loading : LoadRegistrationInfoState()
        class Success : LoadRegistrationInfoState()
        class Failure(throwable: Throwable) : LoadRegistrationInfoState()
    }

    sealed class NavigationEvent {
        class ShowLogin(val loginRequired: Boolean) : NavigationEvent()
        class ShowError(val error: ErrorActivity.Error, val throwable: Throwable) : NavigationEvent()
    }

    /**
     * This has no initial value, so observers receive nothing until the first request sets
     * Loading.
     */
    internal val mutableRegistrationInfo = MutableLiveData<LoadRegistrationInfoState>()
    val registrationInfo: LiveData<LoadRegistrationInfoState> = mutableRegistrationInfo

    /**
     * It starts as Consumed so that an observer attaching before any request does not navigate.
     */
    internal val mutableNavigationEvents =
        MutableLiveData<StateEvent.DataEvent<NavigationEvent>>(StateEvent.DataEvent.Consumed())
    val navigationEvents: LiveData<StateEvent.DataEvent<NavigationEvent>> = mutableNavigationEvents

    // Marks the onboarding as seen, then loads the user profile to decide where to go next
    fun requestUserData(goToRegistration: Boolean) {
        // This is written before the connectivity check, so the flag is set even when the offline
        // error follows.
        onboardingController.preferences.edit().putBoolean("first app start update", true).apply()

        // When offline, only an error event is emitted; the loading state is never set, so no
        // spinner appears.
        if (!world.connection.isInternetAvailable) {
            mutableNavigationEvents.value = StateEvent.DataEvent.Triggered(
                NavigationEvent.ShowError(
                    ErrorActivity.Error.NO_INTERNET,
                    Exception("No internet connection after onboarding")
                )
            )
            return
        }

        mutableRegistrationInfo.value = LoadRegistrationInfoState.Loading

        // singleOrError fails unless the profile stream emits exactly one item and completes. A
        // failure only sets Failure and emits no navigation event, so the user stays on onboarding
        // and can tap again. The profile itself is discarded; only success matters.
        val disposable = profileManager.observeUserProfile()
            .singleOrError()
            .map { NavigationEvent.ShowLogin(goToRegistration) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    mutableRegistrationInfo.value = LoadRegistrationInfoState.Success()
                    mutableNavigationEvents.value = StateEvent.DataEvent.Triggered(event)
                },
                { throwable ->
                    mutableRegistrationInfo.value = LoadRegistrationInfoState.Failure(throwable)
                }
            )
        // Tracking the subscription lets onCleared cancel a fetch still in flight when the view
        // model goes away.
        disposables.add(disposable)
    }

    /**
     * The activity calls this through consume once it has acted on an event.
     */
    fun consumeNavigationEvent() {
        mutableNavigationEvents.value = StateEvent.DataEvent.Consumed()
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
