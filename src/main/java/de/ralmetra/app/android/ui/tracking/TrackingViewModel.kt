/*
 * Decides what follows the user's answer to the tracking prompt and reports each step to the
 * activity as a TrackingViewState through viewState. initialize posts the title state from
 * trackingPopupController. updateTrackingConsent first hands the answer to adMeController. It then
 * either stores consent and closes at once, or, on acceptance, fetches the legals and shows the
 * privacy policy when they arrive.
 */
package de.ralmetra.app.android.ui.tracking

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.AdMeController
import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.business.tracking.TrackingPopupController
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.shared.tracking.TrackingController
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
@SuppressLint("CheckResult")
class TrackingViewModel @Inject constructor(
    private val privacyController: PrivacyController,
    private val adMeController: AdMeController,
    private val trackingController: TrackingController,
    private val trackingPopupController: TrackingPopupController,
) : ViewModel() {

    sealed class TrackingViewState {
        class Loading(val isLoading: Boolean) : TrackingViewState()
        class Loaded(val isNewUser: Boolean) : TrackingViewState()
        object Close : TrackingViewState()
        class ShowPrivacyPolicy(val legals: Legals) : TrackingViewState()
    }

    val viewState = MutableLiveData<TrackingViewState>()

    fun initialize() {
        viewState.value = TrackingViewState.Loading(false)
        val isNewUser: Boolean = trackingPopupController.isNewUser()
        viewState.value = TrackingViewState.Loaded(isNewUser)
    }

    fun updateTrackingConsent(allowed: Boolean) {
        // Runs before the branch, so adMeController receives the answer on both paths, including
        // the accept path that ends on the privacy policy.
        adMeController.setConsentGiven(allowed)
        viewState.value = TrackingViewState.Loading(true)

        if (allowed) {
            privacyController.legals
                .doOnSuccess { legals ->
                    viewState.value = TrackingViewState.Loading(false)
                    // When legals arrive, this path neither stores consent with trackingController
                    // nor calls sendAdMe; the activity ends once the privacy policy screen
                    // returns.
                    viewState.value = TrackingViewState.ShowPrivacyPolicy(legals)
                }
                .doOnError {
                    // A failed legals fetch is handled like an empty completion: consent is stored
                    // and the screen closes without showing the policy.
                    trackingController.setConsent(allowed)
                    sendAdMe()

                    trackingPopupController.onTrackingConsentGiven()
                    viewState.value = TrackingViewState.Loading(false)
                    viewState.value = TrackingViewState.Close
                }
                .doOnComplete {
                    trackingController.setConsent(allowed)
                    sendAdMe()

                    trackingPopupController.onTrackingConsentGiven()
                    viewState.value = TrackingViewState.Loading(false)
                    viewState.value = TrackingViewState.Close
                }
                // Errors are already handled above, so they just end the stream
                .onErrorComplete()
                .subscribe()
        } else {
            trackingController.setConsent(allowed)
            sendAdMe()

            trackingPopupController.onTrackingConsentGiven()

            // Loading(false) is posted before Close so the observer hides the loader first;
            // setValue on the main thread delivers both values to an active observer in order.
            viewState.value = TrackingViewState.Loading(false)
            viewState.value = TrackingViewState.Close
        }
    }

    /**
     * Hands the consent on to AdMe now (the older updateSdkConsentAgreement / sendAdMe(true); the
     * current AdMeController sends from a coroutine).
     */
    private fun sendAdMe() {
        // Runs in viewModelScope, so the send is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { adMeController.sendAdMe() }
    }
}
