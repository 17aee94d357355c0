package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import de.ralmetra.app.android.business.KeyValueRepository

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class TrackingController @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
    private val tracking: Tracking,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    enum class Consent {
        PENDING, DENIED, GRANTED;

        companion object
    }

    /**
     * A missing trackingEnabled key means no choice has been stored yet, so consent starts as
     * PENDING.
     */
    private val consentState = MutableStateFlow(
        when {
            !keyValueRepository.contains("trackingEnabled") -> Consent.PENDING
            keyValueRepository.getBoolean("trackingEnabled") -> Consent.GRANTED
            else -> Consent.DENIED
        }
    )

    /**
     * Exposes the state read-only, so callers cannot change consent through it.
     */
    val consent = consentState.asStateFlow()

    init {
        // Forwards Firebase and Adjust events, each flow in its own collector
        applicationScope.launch {
            tracking.observeEvents().collect { event -> event?.let { onEvent(it) } }
        }
        applicationScope.launch {
            tracking.observeAdjustEvents().collect { onEvent(it) }
        }
    }

    /**
     * Stores the user's choice under the key read at start, then publishes it to the consent
     * collectors (AdjustMediator, DatadogMediator).
     */
    fun setConsent(granted: Boolean) {
        keyValueRepository.putBoolean("trackingEnabled", granted, true)
        consentState.value = if (granted) Consent.GRANTED else Consent.DENIED
    }

    fun onEvent(event: FirebaseEvent) {
        Firebase.analytics.logEvent(event.name, event.bundle)
    }

    fun onEvent(event: AdjustEvent) {
        val token = event.release

        if (consentState.value == Consent.GRANTED) {
            // Events are sent right away only while consent is granted (AdjustMediator then enables Adjust).
            Adjust.trackEvent(com.adjust.sdk.AdjustEvent(token))
        } else {
            // Stores the token while Adjust is disabled
            val list = keyValueRepository.getStringSet()
                .toMutableSet()
                .apply { add(token) }
            // The set keeps each token once, so repeated events while Adjust is disabled are
            // stored only once.
            keyValueRepository.createEditor(true)
                .putStringSet("adjust_token_store", list)
                .apply()
        }
    }

    companion object
}
