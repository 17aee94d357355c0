package de.ralmetra.app.android.ui.shared.tracking

import com.adjust.sdk.Adjust
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Mirrors user consent onto the Adjust SDK, like FirebaseAnalyticsMediator: only GRANTED enables
 * it. On a grant, the tokens TrackingController stored while Adjust was disabled are sent.
 */
@Singleton
class AdjustMediator @Inject constructor(
    private val trackingController: TrackingController,
    private val keyValueRepository: KeyValueRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    init {
        applicationScope.launch {
            trackingController.consent.collect { consent ->
                if (consent == TrackingController.Consent.GRANTED) {
                    Timber.d("Enabling Adjust ...")
                    Adjust.enable()
                    keyValueRepository.getStringSet()
                        .forEach { Adjust.trackEvent(com.adjust.sdk.AdjustEvent(it)) }
                    keyValueRepository.remove("adjust_token_store", accountScoped = true)
                } else {
                    Timber.d("Disabling Adjust ...")
                    Adjust.disable()
                }
            }
        }
    }
}
