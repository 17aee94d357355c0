/*
 * Starts the Datadog SDK and its RUM feature once, when this singleton is built, then keeps
 * Datadog's tracking consent in step with the user's choice from TrackingController and the RUM
 * flag in the remote config. The init block runs core setup with consent pending, then RUM, then
 * an application-scope coroutine that combines both flows and sets a new consent on each emission.
 */
package de.ralmetra.app.android.ui.shared.tracking

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.ApplicationScope
import javax.inject.Inject
import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import de.ralmetra.app.business.repository.RemoteConfigRepository
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class DatadogMediator @Inject constructor(
    @ApplicationContext context: Context,
    private val trackingController: TrackingController,
    remoteConfigHolder: RemoteConfigRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    private val remoteConfigRepository = remoteConfigHolder

    init {
        val datadogConfiguration = Configuration.Builder(
            clientToken = "<DATADOG_CLIENT_TOKEN>",
            env = "prod",
            variant = "default",
        )
            .useSite(DatadogSite.EU1)
            .build()
        // Consent starts as PENDING, so the SDK holds collected data back until the collector
        // below sets GRANTED or NOT_GRANTED.
        Datadog.initialize(
            context = context,
            configuration = datadogConfiguration,
            trackingConsent = TrackingConsent.PENDING,
        )

        // Reports user interactions, main-thread tasks longer than 100 ms, and views from both
        // activities and fragments with their intent extras attached.
        val rumConfig = RumConfiguration.Builder(
            applicationId = "<DATADOG_RUM_APPLICATION_ID>",
        )
            .trackUserInteractions()
            .trackLongTasks(100L)
            .useViewTrackingStrategy(MixedViewTrackingStrategy(trackExtras = true))
            .build()
        // Must come after Datadog.initialize, since RUM registers with the SDK instance created
        // there.
        Rum.enable(rumConfig)

        applicationScope.launch {
            // combine emits nothing until both flows have emitted once, so consent stays PENDING
            // until then; afterwards any change in either flow yields a fresh pair.
            combine(
                flow = remoteConfigRepository.state,
                flow2 = trackingController.consent,
                transform = ::Pair,
            )
                .collect { (remoteConfig, consent) ->
                    val newDatadogConsent: TrackingConsent = when (consent) {
                        // Example: GRANTED with the flag false, or with a null remote config,
                        // makes takeIf return null, so the elvis yields NOT_GRANTED; PENDING with
                        // the flag false likewise becomes NOT_GRANTED, not PENDING.
                        TrackingController.Consent.PENDING -> TrackingConsent.PENDING
                        TrackingController.Consent.DENIED -> TrackingConsent.NOT_GRANTED
                        TrackingController.Consent.GRANTED -> TrackingConsent.GRANTED
                    }.takeIf {
                        // The user's consent only counts if Datadog is enabled in the remote config.
                        remoteConfig?.features?.isDatadogRumEnabled == true
                    } ?: TrackingConsent.NOT_GRANTED

                    val datadogCoreInitialized = Datadog.isInitialized()
                    val isDatadogEnabled = remoteConfig?.features?.isDatadogRumEnabled == true
                    Timber.d(
                        """
                        Updating Datadog RUM consent state to $newDatadogConsent. 
                        Datadog ${if (datadogCoreInitialized) "is" else "is NOT"} initialized.
                        Datadog ${if (isDatadogEnabled) "is" else "is NOT"} enabled in firebase/remote config.
                    """.trimIndent(),
                    )
                    Datadog.getInstance().setTrackingConsent(newDatadogConsent)
                }
        }
    }
}
