/*
 * Loads the data behind the usage-data screen and handles the performance marketing switch.
 * loadData publishes Loading, then combines the user profile with an advertising-ID supplier into
 * a Payload and maps that to a Loaded state. setPerformanceMarketingEnabled stores the flag. When
 * enabling, it forces a legals check whose outcome becomes ShowPrivacyStatement or
 * CheckForPrivacyStatementFailed, followed by CheckForPrivacyStatementCompleted. When disabling,
 * it forces an ad-me send. The owner must set firebaseAnalyticsController before any payload
 * arrives.
 */
package de.ralmetra.app.android.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.core.AdIdInfoSupplier
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.model.AdMeController
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.PrivacyController
import de.ralmetra.app.android.settings.UsageDataViewState.CheckForPrivacyStatementCompleted
import de.ralmetra.app.android.settings.UsageDataViewState.CheckForPrivacyStatementFailed
import de.ralmetra.app.android.settings.UsageDataViewState.Loaded
import de.ralmetra.app.android.settings.UsageDataViewState.Loading
import de.ralmetra.app.android.settings.UsageDataViewState.LoadingFailed
import de.ralmetra.app.android.settings.UsageDataViewState.ShowPrivacyStatement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UsageDataViewModel(
    private val profileManager: ProfileManager,
    private val privacyController: PrivacyController,
    private val adMeController: AdMeController
) : ViewModel() {

    lateinit var firebaseAnalyticsController: FirebaseAnalyticsController

    val viewState = MutableLiveData<UsageDataViewState>()

    private val disposables = CompositeDisposable()

    private fun onPayloadLoaded(payload: Payload) {

        val on = Loaded.SwitchState.ON
        val off = Loaded.SwitchState.OFF

        // Missing advertising info counts as limit ad tracking off.
        val isLimitAdTrackingEnabled = payload.advertisingInfo?.isLimitAdTrackingEnabled ?: false

        val userTrackingSwitchState =
            if (firebaseAnalyticsController.isEnabled) on else off

        // Anonymous users always get a hidden switch. For example, a signed-in user with limit ad
        // tracking on sees OFF even if the stored ad-me flag is true.
        val performanceMarketingSwitchState = when {
            AccountManager.isAnonymous(payload.userProfile) -> Loaded.SwitchState.NOT_PRESENT
            !isLimitAdTrackingEnabled && adMeController.isAdMeEnabled() -> on
            else -> off
        }

        viewState.value = Loaded(
            userTrackingState = userTrackingSwitchState,
            performanceMarketingState = performanceMarketingSwitchState,
            isLimitAdTrackingEnabled = isLimitAdTrackingEnabled
        )
    }

    private fun onPrivacyStatementCompleted() {
        // Reached through doOnTerminate, so it follows either ShowPrivacyStatement or
        // CheckForPrivacyStatementFailed.
        viewState.value = CheckForPrivacyStatementCompleted
    }

    private fun onPrivacyStatementLoaded(legals: Legals) {
        viewState.value = ShowPrivacyStatement(legals = legals)
    }

    private fun onPrivacyStatementFailed(e: Throwable) {
        viewState.value = CheckForPrivacyStatementFailed
    }

    private fun onProfileLoadFailed(error: Throwable) {
        Timber.e(error, "Failed to load user profile")
        viewState.value = LoadingFailed
    }

    fun loadData(advertisingInfoSupplier: AdIdInfoSupplier?) {
        viewState.value = Loading

        // If the stored profile lookup is empty, it waits on the profile stream for the first
        // present profile. combineLatest emits once per profile value, because the supplier source
        // emits only once. Payload calls the wrapped supplier in its constructor, inside the
        // combiner, after subscribeOn has moved the subscription to the IO scheduler.
        disposables.add(Observable.combineLatest(
            profileManager.getUserProfile()
                .switchIfEmpty(profileManager.observeUserProfile().filter { it.isPresent }.map { it.get() }),
            Observable.just(AdIdInfoSupplier { advertisingInfoSupplier?.invoke() }),
            ::Payload
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ payload -> onPayloadLoaded(payload) }, this::onProfileLoadFailed)
        )
    }

    fun setPerformanceMarketingEnabled(
        isEnabled: Boolean
    ) {
        // The flag is written before the check, so a later togglePerformanceMarketingCheck flips
        // it back from this value.
        adMeController.setAdMeEnabled(isEnabled)
        if (isEnabled) {
            // The error handler in subscribe is empty because doOnError has already published the
            // failure state.
            disposables.add(privacyController.checkForNewLegals(force = true, adIdInfoSupplier = null)
                .doOnSuccess { legals ->
                    this.onPrivacyStatementLoaded(legals = legals)
                }
                .doOnError { throwable ->
                    this.onPrivacyStatementFailed(throwable)
                }
                .doOnTerminate { this.onPrivacyStatementCompleted() }
                .ignoreElement()
                .subscribe({}, {})
            )
        } else {
            // Disabling sends immediately, with no legals check.
            adMeController.sendAdMe(forceSend = true)
        }
    }

    fun togglePerformanceMarketingCheck() {
        // Flips rather than sets, so one call undoes exactly one earlier setAdMeEnabled(true).
        adMeController.setAdMeEnabled(!adMeController.isAdMeEnabled())
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private class Payload(
        val userProfile: UserProfileEntity,
        adIdInfoSupplier: AdIdInfoSupplier?
    ) {
        /**
         * Invoked once, when the Payload is built. A null supplier or a null result leaves
         * advertisingInfo null.
         */
        val advertisingInfo = adIdInfoSupplier?.invoke()
    }

}
