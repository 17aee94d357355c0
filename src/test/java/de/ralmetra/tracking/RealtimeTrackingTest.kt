package de.ralmetra.tracking

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.provider.FirebaseInitProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.more.MoreFragment
import de.ralmetra.app.android.ui.startup.TrackingInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.seedRemoteConfig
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun theMoreTabsShortcutsAreSentOnlyOnceTheAnalyticsConsentIsGiven() {
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf()) } }
        val tracking = startTracking()
        // what this app's tracking reports as tracked: the events its test channel sends (the server also holds earlier tests')
        val tracked = Collections.synchronizedList(mutableListOf<String>())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch(start = CoroutineStart.UNDISPATCHED) { tracking.eventFlow!!.collect { tracked += (it as FirebaseEvent).name } }
        Firebase.analytics // (set up before the screen: each track passes the event to it before reading the consent)
        seedRemoteConfig(app)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup()
        try {
            val more = idleUntil {
                (main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment as? MoreFragment
            }
            fun click(id: Int) = idleUntil { more.requireView().findViewById<View>(id) }.performClick()

            // the customer-service shortcut while the consent is undecided: its event is not sent
            click(R.id.customer_service)
            nextStarted(main.get())
            consentToAnalytics()
            // the settings shortcut once the consent is given (tapped again until the consent has reached the tracking)
            idleUntil(30) { click(R.id.settings); Thread.sleep(20); tracked.takeIf { "more_settingsOpened" in it } }
            idleUntil { TrackingArea.of(server).events().takeIf { sent -> sent.any { it.name == "more_settingsOpened" } } }
            assertFalse(tracked.toString(), "more_customerserviceOpened" in tracked)
        } finally {
            scope.cancel()
            main.pause().stop().destroy()
            idleUntil { true }
        }
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
