/*
 * Runs the consent flow for the tracking screen and publishes its progress as TrackingViewState
 * values on LiveData. Both controllers are lateinit and must be assigned by the activity before
 * any method runs. Declining applies the choice at once. Accepting first checks for new legal
 * texts and then either shows them or, when there are none or the check fails, applies the choice,
 * clears the popup flag and closes.
 */
package de.ralmetra.app.android.core.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adjust.sdk.Adjust
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController
import de.ralmetra.app.android.model.AdMeController
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.PrivacyController

class TrackingViewModel(
    private val privacyController: PrivacyController,
    private val adMeController: AdMeController
) : ViewModel() {

    lateinit var trackingPopupController: TrackingPopupController
    lateinit var firebaseAnalyticsController: FirebaseAnalyticsController
    private val viewState = MutableLiveData<TrackingViewState>()

    fun getViewState(): LiveData<TrackingViewState> = viewState

    sealed class TrackingViewState {
        class Loaded(
            val newUser: Boolean
        ) : TrackingViewState()

        class Loading(
            val isLoading: Boolean
        ) : TrackingViewState()

        class ShowPrivacyPolicy(
            val legals: Legals
        ) : TrackingViewState()

        object Close : TrackingViewState()
    }

    fun loadInitialState() {
        viewState.value = TrackingViewState.Loading(false)
        // Whether the user is new comes from a stored flag read with false as the given default.
        // The flag only picks the title text.
        viewState.value = TrackingViewState.Loaded(
            trackingPopupController.keyValueRepository.getBoolean("_tracking_popup_new_user", false, true)
        )
    }

    fun applyTrackingEnabled(enabled: Boolean) {
        firebaseAnalyticsController.setEnabled(enabled)
        if (enabled) Adjust.enable() else Adjust.disable()
    }

    fun setTrackingConsent(enabled: Boolean) {
        adMeController.setAdMeEnabled(enabled)
        viewState.value = TrackingViewState.Loading(true)
        if (!enabled) {
            onConsentAccepted(enabled)
        } else {
            // The check reports one of three outcomes. A value means new legal texts to show, and
            // plain completion means there are none. An error goes to onConsentFailed and is then
            // swallowed by onErrorComplete. Because doOnComplete sits before onErrorComplete, an
            // error does not also reach onConsentAccepted.
            privacyController.checkForNewLegals(true, null)
                .doOnSuccess { onPrivacyPolicyLoaded(it) }
                .doOnError { onConsentFailed(enabled, it) }
                .doOnComplete { onConsentAccepted(enabled) }
                .onErrorComplete()
                .subscribe()
        }
    }

    private fun onPrivacyPolicyLoaded(legals: Legals) {
        viewState.value = TrackingViewState.Loading(false)
        viewState.value = TrackingViewState.ShowPrivacyPolicy(legals)
    }

    private fun onConsentAccepted(enabled: Boolean) {
        applyTrackingEnabled(enabled)
        adMeController.sendAdMe(true)
        trackingPopupController.disablePopup()
        viewState.value = TrackingViewState.Loading(false)
        viewState.value = TrackingViewState.Close
    }

    /**
     * Repeats the steps of onConsentAccepted, so a failed legal check still applies the choice,
     * clears the popup flag and closes the screen.
     */
    private fun onConsentFailed(enabled: Boolean, throwable: Throwable) {
        applyTrackingEnabled(enabled)
        adMeController.sendAdMe(true)
        trackingPopupController.disablePopup()
        viewState.value = TrackingViewState.Loading(false)
        viewState.value = TrackingViewState.Close
    }
}
