package de.ralmetra.app.android.ui.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.AdMeController
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.domain.account.CheckForNewLegals
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.domain.account.AdIdInfoSupplier
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isGuest
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.settings.UsageDataViewState.Loaded.SwitchState
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import de.ralmetra.app.android.ui.shared.tracking.TrackingController.Consent
import de.ralmetra.app.business.repository.LegalsRepository
import de.ralmetra.app.android.ui.account.ContextProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * The switch states depend on tracking consent, the advertising id info, guest status and the AdMe
 * setting; only the Loaded state carries them.
 */
@HiltViewModel
class UsageDataViewModel @Inject constructor(
    private val profileManager: ProfileManager,
    private val privacyController: PrivacyController,
    private val adMeController: AdMeController,
    private val legalsRepository: LegalsRepository,
    private val legalNoteManager: LegalNoteManager?,
    private val trackingController: TrackingController,
    private val tracking: Tracking,
) : ViewModel() {

    internal val viewState: MutableLiveData<UsageDataViewState> = MutableLiveData()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    class Payload(
        val userProfile: UserProfile,
        supplier: AdIdInfoSupplier?,
    ) {
        /**
         * The supplier is invoked once, while the Payload is being built, on the calling thread. A
         * null supplier leaves this null.
         */
        val adIdInfo: AdvertisingIdClient.Info? = supplier?.invoke()
    }

    /**
     * Loads the stored profile and the advertising id info off the main thread (through the compiled
     * PresentOptionalFilter, OptionalProfileMapper and PayloadFactory), then shows the switches
     * (LoadedViewStateUpdater) or the failure (LoadFailureHandler).
     */
    fun loadViewState(contextProvider: ContextProvider) {
        viewState.value = UsageDataViewState.Loading
        val context = contextProvider.context
        // Play services' blocking lookup; it runs when the Payload is built, on the io scheduler.
        val supplier = AdIdInfoSupplier { AdvertisingIdClient.getAdvertisingIdInfo(context) }
        disposables.add(
            Observable.combineLatest(
                profileManager.observeUserProfile()
                    .filter { PresentOptionalFilter(it) }
                    .map { OptionalProfileMapper(it) },
                Observable.just(supplier),
                BiFunction<UserProfile, AdIdInfoSupplier, Payload> { profile, adIdInfo -> PayloadFactory(profile, adIdInfo) },
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ LoadedViewStateUpdater(this).invoke(it) }, { LoadFailureHandler(this).invoke(it) })
        )
    }

    /**
     * Shows the app-usage privacy statement (its legals mapped by the compiled LegalsToPolicyMapper).
     * GUESS: the APP_USAGE context's PRIVACY_STATEMENT; a failed or missing load only ends the loading.
     */
    fun onPrivacyPolicyClicked() {
        disposables.add(
            legalsRepository.getLegalTextsForContext(Legals.Context.APP_USAGE)
                .map { legals -> LegalsToPolicyMapper(legals.first { it.type == Legals.Type.PRIVACY_STATEMENT }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { policy -> viewState.value = UsageDataViewState.ShowPrivacyStatement(policy) },
                    { viewState.value = UsageDataViewState.LoadingFailed },
                )
        )
    }

    /**
     * The performance-marketing switch (the older setPerformanceMarketingEnabled): the AdMe consent is
     * stored first; switching on checks for a new privacy statement, switching off sends AdMe at once.
     */
    fun onPerformanceMarketingCheckChanged(active: Boolean) {
        adMeController.setConsentGiven(active)
        if (active) {
            checkForPrivacyStatement()
        } else {
            viewModelScope.launch { adMeController.sendAdMe() }
        }
    }

    /** Flips the stored AdMe consent, so two calls restore it (the screen's revert after a failed check). */
    fun toggleAdMeConsent() {
        adMeController.setConsentGiven(!adMeController.isAdMeEnabled)
    }

    /**
     * Checks the app usage's privacy statement (CheckForNewLegals): a new one is shown to accept
     * (PrivacyStatementLegalsHandler), a failure reported (PrivacyStatementCheckFailureHandler); the
     * check always ends with CheckForPrivacyStatementCompleted, as in the older version.
     */
    fun checkForPrivacyStatement() {
        viewModelScope.launch {
            CheckForNewLegals(legalsRepository, privacyController)(
                CheckForNewLegals.Input(Legals.Context.APP_USAGE, listOf(Legals.Type.PRIVACY_STATEMENT)),
            ).fold(
                { PrivacyStatementCheckFailureHandler(this@UsageDataViewModel).invoke(IllegalStateException("Privacy statement check failed")) },
                { output ->
                    if (output is CheckForNewLegals.Output.NewAvailable) {
                        PrivacyStatementLegalsHandler(this@UsageDataViewModel).invoke(output.legals.first())
                    }
                },
            )
            viewState.value = UsageDataViewState.CheckForPrivacyStatementCompleted
        }
    }

    /**
     * The user-tracking switch: stores the consent, which the tracking consent flow publishes.
     */
    fun trackingChanged(active: Boolean) {
        trackingController.setConsent(active)
    }

    /**
     * Maps the loaded profile and advertising id info to the switch states of the loaded view state.
     */
    private class LoadedViewStateUpdater(private val model: UsageDataViewModel) : (Payload) -> Unit {
        override fun invoke(payload: Payload) {
            // If no advertising id info is available, limit ad tracking counts as not enabled.
            val limitAdTrackingEnabled = payload.adIdInfo?.isLimitAdTrackingEnabled ?: false
            // Only GRANTED turns the switch on; any other consent value shows it off.
            val userTrackingEnabled = model.trackingController.consent.value == Consent.GRANTED
            val userTrackingState: SwitchState =
                if (userTrackingEnabled) SwitchState.ON else SwitchState.OFF
            model.viewState.value = UsageDataViewState.Loaded(
                userTrackingState = userTrackingState,
                performanceMarketingState = when {
                    // The order matters. Guests get no switch even when limit ad tracking is on,
                    // and limit ad tracking forces OFF whatever the AdMe setting is.
                    payload.userProfile.isGuest -> SwitchState.NOT_PRESENT
                    limitAdTrackingEnabled -> SwitchState.OFF
                    model.adMeController.isAdMeEnabled -> SwitchState.ON
                    else -> SwitchState.OFF
                },
                limitAdTrackingEnabled = limitAdTrackingEnabled,
            )
        }
    }

    private class LoadFailureHandler(private val model: UsageDataViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // This is logged at debug level only; the screen is just told that loading failed.
            Timber.d(throwable, "Failed to load user profile")
            model.viewState.value = UsageDataViewState.LoadingFailed
        }
    }

    private class PrivacyStatementLegalsHandler(private val viewModel: UsageDataViewModel) : (Legals) -> Unit {
        override fun invoke(statement: Legals) {
            viewModel.viewState.value = UsageDataViewState.ShowAndAcceptPrivacyStatement(statement)
        }
    }

    private class PrivacyStatementCheckFailureHandler(
        private val viewModel: UsageDataViewModel,
    ) : (Throwable) -> Unit {

        override operator fun invoke(throwable: Throwable) {
            viewModel.viewState.value = UsageDataViewState.CheckForPrivacyStatementFailed
        }
    }
}
