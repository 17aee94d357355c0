/*
 * Fans events out to Firebase Analytics, Adjust, Bloomreach, retail media and the Dorsalin facade,
 * and republishes on eventFlow each event a back end accepted. initialize has to run first: it
 * starts Adjust, configures the retail media tracker and launches collectors on the consent state
 * that switch Firebase collection and Adjust on or off and set Bloomreach readiness. Each track
 * call then runs in its own coroutine on a supervisor scope. Navigation controllers get one
 * listener each, kept in a weak map.
 */
package de.ralmetra.tracking

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.app.integration.dorsalin.DorsalinFacade
import de.ralmetra.tracking.bloomreach.Bloomreach
import de.ralmetra.tracking.bloomreach.BloomreachTracker
import de.ralmetra.tracking.event.AdjustEvent
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.Event
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.event.FirebaseEvent
import de.ralmetra.tracking.event.RetailMediaEvent
import de.ralmetra.tracking.retailmedia.RetailMedia
import de.ralmetra.tracking.retailmedia.RetailMediaTracker
import de.ralmetra.tracking.retailmedia.web.RetailMediaApiImpl
import de.ralmetra.tracking.test.TrackingTestChannel
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RealtimeTracking(
    private val context: Context,
    internal val bloomreach: Bloomreach,
    retailMedia: RetailMedia,
    private val dorsalinTracker: DorsalinFacade,
    private val consentController: ConsentController,
    private val userAdapter: TrackingUserAdapter,
    defaultDispatcher: CoroutineDispatcher,
    private val testChannel: TrackingTestChannel,
) : Tracking() {

    internal var trackingId: String? = null

    /**
     * Whether the user has consented to analytics purposes.
     */
    private var analyticsConsented = false

    /**
     * SupervisorJob keeps a failing child, such as a consent collector or a single track call,
     * from cancelling the scope and its sibling coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher + CoroutineName("RealtimeTracking"))
    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the event, and
     * with no subscriber the event is dropped.
     */
    private val events = MutableSharedFlow<Event>()
    private val retailMediaTracker = RetailMediaTracker(retailMedia)
    private val bloomreachTracker = BloomreachTracker(bloomreach)

    /**
     * Weak keys let a NavHostController that is no longer referenced elsewhere be garbage
     * collected together with its entry, even without unregisterNavController.
     */
    private val listeners = WeakHashMap<NavHostController, NavigationTrackingListener>()

    override val eventFlow: Flow<Event> = events

    override fun initialize(baseUrl: String, isInternalUser: Boolean) {
        // Internal users go to the sandbox environment with verbose SDK logs; all others go to
        // production with logging suppressed.
        val adjustEnv = if (isInternalUser) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", adjustEnv).also {
            val logLevel = if (isInternalUser) LogLevel.VERBOSE else LogLevel.SUPPRESS
            it.setLogLevel(logLevel)
        }

        // Lifecycle callbacks are added only when the application context is an Application;
        // otherwise the cast yields null and nothing is registered.
        Adjust.initSdk(config)
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            AdjustLifecycleCallbacks(),
        )

        scope.launch {
            // combine emits only after all three flows have emitted once, then again on any
            // change, so a new account or cookie id re-runs initOrUpdate while that consent holds.
            combine(consentController.state, userAdapter.userIdFlow, userAdapter.accountFlow, ::Triple)
                .collect { (consentDetails, cookieId, accountId) ->
                    val consent = consentDetails.get("9NIAD1q0_WjIFP").isGranted()
                    // Without consent nothing is called here; Bloomreach readiness is switched off
                    // separately by the second collector.
                    if (consent) {
                        bloomreachTracker.initOrUpdate(accountId, cookieId)
                    }
                }
        }

        // These values are set only here, so retail media events tracked before initialize reach
        // the tracker without them.
        retailMediaTracker.apply {
            this.clientId = "YOUR_RETAIL_MEDIA_CLIENT_ID"
            this.clientSecret = "YOUR_RETAIL_MEDIA_CLIENT_SECRET"
            this.retailMediaApi = RetailMediaApiImpl(baseUrl)
        }

        scope.launch {
            // Runs on every consent update; analyticsConsented is read later by track to decide
            // whether a Firebase event counts as tracked.
            consentController.state.collect { details ->
                val analyticsConsent = details.get("kjk3gPD2cxt_Ea").isGranted()
                Firebase.analytics.setAnalyticsCollectionEnabled(analyticsConsent)
                analyticsConsented = analyticsConsent

                val adjustConsent = details.get("Jy6PlrM3").isGranted()
                if (adjustConsent) Adjust.enable() else Adjust.disable()

                val bloomreachConsent = details.get("9NIAD1q0_WjIFP").isGranted()
                bloomreachTracker.ready = bloomreachConsent
            }
        }

        testChannel.collectEvents(events)
    }

    /**
     * A null event is ignored; otherwise the call returns at once and dispatch happens in a
     * launched coroutine.
     */
    override fun track(event: Event?) {
        event ?: return
        scope.launch {
            val hasTracked = when (event) {
                is FirebaseEvent -> {
                    // logEvent runs whatever the consent; the event is republished only if
                    // analytics consent was last seen as granted.
                    @Suppress("UNCHECKED_CAST")
                    Firebase.analytics.logEvent(event.name, (event.parameters as Map<String, Any>).toBundle())
                    analyticsConsented
                }

                is AdjustEvent -> {
                    // Bridges Adjust's callback-based enabled check into the coroutine, suspending
                    // until the callback delivers the flag.
                    val adjustEnabled = suspendCoroutine { continuation ->
                        Adjust.isEnabled(context) { continuation.resume(it) }
                    }
                    if (adjustEnabled) {
                        Adjust.trackEvent(event.toSdkEvent(environment))
                        true
                    } else {
                        false
                    }
                }

                is BloomreachEvent -> bloomreachTracker.trackEvent(event)

                is RetailMediaEvent -> {
                    // Retail media events always count as tracked once handed over.
                    retailMediaTracker.track(event)
                    true
                }

                is DorsalinTrackingEvent -> dorsalinTracker.trackEvent(event.toDorsalinEvent()).isSuccess

                else -> false
            }

            // Only events some back end accepted reach eventFlow; event types not matched above
            // are never emitted.
            if (hasTracked) {
                events.emit(event)
            }
        }
    }

    override fun setUserAttribute(key: String?, value: Boolean) {
        // A null key returns without setting anything.
        Firebase.analytics.setUserProperty(key ?: return, value.toString())
    }

    override fun setTrackingConsent(value: Boolean) {
        // Writes the flag under the isEmployeeAccount property as "true" or "false".
        Firebase.analytics.setUserProperty("isEmployeeAccount", value.toString())
    }

    override fun registerNavController(navController: NavHostController) {
        // Registering the same controller twice is a no-op, so a controller never gets two
        // listeners.
        if (navController in listeners) return

        val listener = NavigationTrackingListener(this)
        navController.addOnDestinationChangedListener(listener)
        listeners[navController] = listener
    }

    override fun unregisterNavController(navController: NavHostController) {
        // Controllers that were never registered are ignored.
        val listener = listeners[navController] ?: return

        navController.removeOnDestinationChangedListener(listener)
        listeners.remove(navController)
    }

    /**
     * Values of any other type are skipped without error; a list keeps only its Bundle elements,
     * so listOf(bundleA, "x") becomes a one-element parcelable array.
     */
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().apply {
        for ((key, value) in this@toBundle) {
            when (value) {
                is Double -> putDouble(key, value)
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is List<*> -> putParcelableArray(key, value.filterIsInstance<Bundle>().toTypedArray())
                is Boolean -> putBoolean(key, value)
            }
        }
    }
}
