/*
 * Connects the app's consent state and configuration calls to the Datadog SDK's default instance.
 * The init block starts a collector on the injected scope. It maps one consent entry to a
 * TrackingConsent and pushes each change to Datadog. When enabled, initialise starts the SDK with
 * PENDING consent and then applies the current consent; when disabled, it clears data and stops
 * the instance. After initialise, setSampleRate enables RUM, setSampleRateForTags enables tracing
 * and passes the rate and hosts to the interceptor, and trackDuration routes Monitor logs to
 * DatadogMonitor. No mutable state is kept here; it lives in Datadog's global default instance and
 * in DatadogMonitor's fields.
 */
package de.ralmetra.app.integration.datadog.impl

import android.content.Context

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.api.SdkCore
import com.datadog.android.api.feature.FeatureSdkCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration

import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.integration.datadog.DatadogInstanceState
import de.ralmetra.app.integration.datadog.RsmDatadog
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor
import de.ralmetra.logging.Monitor

import io.opentracing.util.GlobalTracer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * Keeps Datadog's tracking consent in step with one consent entry; each setter logs a warning and
 * returns early while Datadog.isInitialized() is false.
 */
class RsmDatadogImpl(
    private val context: Context,
    private val consentController: ConsentController,
    private val interceptor: RsmDatadogInterceptor,
    private val coroutineScope: CoroutineScope
) : RsmDatadog {

    init {
        // Forward consent changes to Datadog while it is initialised.
        coroutineScope.launch {
            consentController.state
                .map {
                    // The when is used as a value, so it must cover every Consent.State; the three
                    // states map one-to-one onto TrackingConsent.
                    when (it.getStateFor("P7XVa18qr")) {
                        Consent.State.GRANTED -> TrackingConsent.GRANTED
                        Consent.State.NOT_GRANTED -> TrackingConsent.NOT_GRANTED
                        Consent.State.PENDING -> TrackingConsent.PENDING
                    }
                }
                .distinctUntilChanged()
                .collect { trackingConsent ->
                    if (Datadog.isInitialized()) {
                        // Values that arrive before initialisation are dropped, and
                        // distinctUntilChanged will not emit them again, which is why initialise
                        // reads the current state on its own.
                        Datadog.getInstance(null).setTrackingConsent(trackingConsent)
                    }
                }
        }
    }

    /**
     * Returns INITIALISED whenever enabled is true, whether or not this call did the setup, and
     * NOT_INITIALISED whenever it is false; repeat calls with the same flag only log.
     */
    override fun initialise(allowedHosts: List<String>, enabled: Boolean): DatadogInstanceState {
        if (enabled) {
            if (!Datadog.isInitialized()) {
                Timber.d("Datadog enabled and not initialised --> Initialising Datadog")

                val configuration = Configuration.Builder(DATADOG_CLIENT_TOKEN, DATADOG_ENV).apply {
                    useSite(DatadogSite.EU1)
                    // The hosts are applied only on first initialisation; a later call with
                    // different hosts never reaches this builder.
                    setFirstPartyHosts(allowedHosts)
                }.build()

                // Starts with PENDING so that no granted consent is assumed before the stored
                // state has been read below.
                Datadog.initialize(
                    context,
                    configuration,
                    TrackingConsent.PENDING
                )
                // Apply the current consent once Datadog is initialised.
                coroutineScope.launch {
                    // first() takes the state as it is right now; later changes reach Datadog
                    // through the init collector, which now finds isInitialized true.
                    val dataDogTrackingConsent = consentController.state.first()
                        .getStateFor("P7XVa18qr").let {
                            when (it) {

                                Consent.State.GRANTED -> TrackingConsent.GRANTED

                                Consent.State.NOT_GRANTED -> TrackingConsent.NOT_GRANTED

                                Consent.State.PENDING -> TrackingConsent.PENDING
                            }
                        }
                    Datadog.getInstance(null).setTrackingConsent(dataDogTrackingConsent)
                }
            } else {
                Timber.d("Datadog enabled and initialised --> Datadog already initialised")
            }
            return DatadogInstanceState.INITIALISED
        } else {
            if (!Datadog.isInitialized()) {
                Timber.d("Datadog disabled and not initialised --> Datadog already disabled")
            } else {
                Timber.d("Datadog disabled and initialised --> Deinitialising Datadog")
                // Order matters: data is cleared through the instance before stopInstance removes
                // the default core.
                Datadog.getInstance(null).clearAllData()
                // Unregister the default SDK core and stop it.
                Datadog.stopInstance(null)
            }
            return DatadogInstanceState.NOT_INITIALISED
        }
    }

    @Suppress("MagicNumber")
    override fun setSampleRate(sampleRate: Float) {
        if (!Datadog.isInitialized()) {
            Timber.w("Datadog RUM can not be enabled because Datadog is not initialised")
            return
        }

        // Zero or negative rates skip RUM entirely, e.g. 0f logs and returns, while 20f goes on to
        // build a configuration with a 20 percent session sample rate.
        if (sampleRate <= 0f) {
            Timber.d("Ignoring RUM enable because sample rate is %f", sampleRate)
            return
        }

        Timber.d(
            "Enabling Datadog RUM with sampleRate %f if possible (if already enabled, the sample rate cannot be updated)",
            sampleRate
        )

        val configuration = RumConfiguration.Builder(DATADOG_RUM_APPLICATION_ID).apply {
            trackUserInteractions()
            setSessionSampleRate(sampleRate)
            trackLongTasks()
            useViewTrackingStrategy(MixedViewTrackingStrategy(true))
        }.build()
        Rum.enable(configuration)
    }

    @Suppress("MagicNumber")
    override fun setSampleRateForTags(sampleRate: Float, allowedHosts: List<String>) {
        if (!Datadog.isInitialized()) {
            Timber.w("Datadog Trace can not be enabled because Datadog is not initialised")
            return
        }

        Timber.d("Enabling Datadog Trace for hosts $allowedHosts with sampleRate %f)", sampleRate)

        Trace.enable(TraceConfiguration.Builder().build())

        // registerIfAbsent keeps any tracer already registered, so repeated calls leave the first
        // AndroidTracer in place and only refresh the interceptor's sampling.
        GlobalTracer.registerIfAbsent(
            AndroidTracer.Builder(Datadog.getInstance(null)).build()
        )
        // The same sampleRate and allowedHosts are handed to the interceptor on every call, even
        // when Trace and the tracer were set up earlier.
        interceptor.updateSampling(sampleRate, allowedHosts)
    }

    @Suppress("MagicNumber")
    override fun trackDuration(versionCode: Long, sampleRate: Float, versionName: String) {
        if (!Datadog.isInitialized()) {
            Timber.w("Datadog Logging can not be enabled because Datadog is not initialised")
            return
        }

        Timber.d("Enabling Datadog Logging %s (%d) with sampleRate %f.", versionName, versionCode, sampleRate)

        Monitor.addMonitor(DatadogMonitor)
        // These attributes replace any map set by an earlier call, so the latest versionName and
        // versionCode win.
        DatadogMonitor.globalAttributes = mapOf(
            "appVersionName" to versionName,
            "appVersionCode" to versionCode
        )
        // Clamped to 0..100, e.g. 150f becomes 100f and -5f becomes 0f; the clamped value decides
        // below whether Logs are enabled.
        DatadogMonitor.sampleRate = sampleRate.coerceIn(0f, 100f)
        DatadogMonitor.flush()
        // With a clamped rate of 0f the monitor stays registered and configured, but Logs is never
        // enabled.
        if (DatadogMonitor.sampleRate > 0f) {
            Logs.enable(LogsConfiguration.Builder().build())
        }
    }

    companion object {
        private const val DATADOG_CLIENT_TOKEN = "<datadog-client-token>"
        private const val DATADOG_RUM_APPLICATION_ID = "<datadog-rum-application-id>"
        /**
         * Environment name passed to every Configuration that initialise builds.
         */
        private const val DATADOG_ENV = "prod"
    }
}
