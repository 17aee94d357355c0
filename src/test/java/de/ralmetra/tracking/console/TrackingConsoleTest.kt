package de.ralmetra.tracking.console

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.platform.ViewRootForTest
import com.google.firebase.provider.FirebaseInitProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.startup.TrackingInitializer
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.composeTexts
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.tracking.console.ui.TrackingConsoleFragment
import de.ralmetra.tracking.event.buildEvent
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * The tracking console: switched on in the settings screen's developer section (an internal environment), its bottom
 * sheet lists the events the app tracks from then on, newest first, with their type.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingConsoleTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The consent lives in a process-wide DataStore: later test classes start without it. */
    @After fun clearConsent() = runBlocking<Unit> { app.dataStore.updateData { Consent(persistentMapOf()) } }

    /** The texts the sheet shows (laid out first: Compose lays out on a draw pass, which Robolectric doesn't make). */
    private fun shown(console: TrackingConsoleFragment) = (console.view as? ViewRootForTest ?: (console.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)
        ?.also { it.measureAndLayoutForTest() }?.let { composeTexts(console.requireView()) }

    @Test
    fun consoleSwitchedOnInTheSettingsListsTheTrackedEvents() {
        // Firebase's provider and the start's tracking initializer, as a device runs them; the analytics consent stored.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        TrackingInitializer().create(app)
        publishSyncManager()
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf(Consent.ServiceId("kjk3gPD2cxt_Ea") to Consent.State.GRANTED)) } }
        seedRemoteConfig(app)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        idleUntil { settings.findViewById<SwitchCompat>(R.id.tracking_console_switch)?.takeIf { it.isShown } }.performClick()

        // Nothing in the program opens the sheet (README): it is shown over the settings screen.
        val console = TrackingConsoleFragment().also { it.show(settings.supportFragmentManager, null) }
        val tracking = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).mainNavigationController().tracking
        // (tracked again until the consent stored above has reached the tracking; paced, so the tracked events don't
        // crowd out the consent's collector on the shared dispatcher)
        idleUntil(30) { tracking.track(buildEvent("more_settingsOpened", null)); Thread.sleep(20); shown(console)?.takeIf { "more_settingsOpened" in it } }
        tracking.track(buildEvent("search_submitted") { putString("search_term", "shampoo") })

        val shown = idleUntil { shown(console)?.filter { ":" !in it }?.takeIf { "search_submitted" in it } }
        // the newest first, each with its type
        assertEquals(listOf("search_submitted", "Firebase", "more_settingsOpened", "Firebase"), shown.drop(shown.indexOf("search_submitted")).take(4))
    }
}
