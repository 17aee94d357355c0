package de.ralmetra.tracking

import com.google.firebase.provider.FirebaseInitProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.startup.TrackingInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.tracking.event.FirebaseEvent
import de.ralmetra.tracking.event.buildEvent
import java.util.Collections
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer
import stubs.servers.app.TrackingArea

/**
 * Tracking.track as the app's graph builds it (RealtimeTracking, initialized at the start): an
 * analytics event is reported as tracked (and so reaches the event flow that the tracking
 * console and test channel read) once the user's consent to the analytics service is stored;
 * an internal build's test channel sends it to the tracking API's test path.
 */
@RunWith(RobolectricTestRunner::class)
class RealtimeTrackingTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The consent lives in a process-wide DataStore: later test classes start without it. */
    @After
    fun clearConsent() {
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf()) } }
    }

    /** Firebase's provider and the start's initializer, as a device runs them (Robolectric creates no provider). */
    private fun startTracking(): Tracking {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        TrackingInitializer().create(app)
        return EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).mainNavigationController().tracking
    }

    /** The consent as the consent screen's decision stores it. */
    private fun consentToAnalytics() =
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf(Consent.ServiceId("kjk3gPD2cxt_Ea") to Consent.State.GRANTED)) } }

    @Test
    fun analyticsEventsAreTrackedOnceConsentIsGiven() {
        val tracking = startTracking()
        val seen = Collections.synchronizedList(mutableListOf<String>())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch(start = CoroutineStart.UNDISPATCHED) { tracking.eventFlow!!.collect { seen += (it as FirebaseEvent).name } }

        consentToAnalytics()
        // (paced: each try is a coroutine on the shared dispatcher that the consent's collector needs too)
        idleUntil(30) { tracking.track(buildEvent("more_settingsOpened", null)); Thread.sleep(20); seen.takeIf { it.isNotEmpty() } }

        assertEquals("more_settingsOpened", seen.first())
        scope.cancel()
    }

    @Test
    fun anInternalBuildSendsEachTrackedEventToTheTestChannel() {
        val tracking = startTracking()
        consentToAnalytics()
        val events = idleUntil {
            tracking.track(buildEvent("search_submitted") { putString("search_term", "shampoo") })
            Thread.sleep(20)
            TrackingArea.of(server).events().takeIf { it.isNotEmpty() }
        }

        assertEquals("search_submitted", events.first().name)
        assertEquals("\"shampoo\"", events.first().parameters["search_term"].toString())
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
