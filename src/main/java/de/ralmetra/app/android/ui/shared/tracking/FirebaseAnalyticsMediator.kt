/*
 * Turns Firebase Analytics collection on or off to follow the user's consent from
 * TrackingController, from a coroutine started in the application scope when this singleton is
 * built and running for that scope's lifetime.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class FirebaseAnalyticsMediator @Inject constructor(
    private val trackingController: TrackingController,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    init {
        applicationScope.launch {
            trackingController.consent.collect { firebaseConsentState ->
                val enableAnalyticsCollection =
                    firebaseConsentState == TrackingController.Consent.GRANTED
                val message =
                    if (enableAnalyticsCollection) "Enabling" else "Disabling"
                Timber.d("$message Firebase Analytics collection ...")
                Firebase.analytics.setAnalyticsCollectionEnabled(enableAnalyticsCollection)
            }
        }
    }
}
