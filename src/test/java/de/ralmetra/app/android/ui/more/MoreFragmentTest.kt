package de.ralmetra.app.android.ui.more

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.customer.CustomerServiceActivity
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.settings.decideUsageData
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.storeRemoteConfig
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import androidx.compose.ui.semantics.SemanticsActions
import kotlin.time.Clock
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The "More" tab of the main screen and its header shortcuts. */
@RunWith(RobolectricTestRunner::class)
class MoreFragmentTest {

    // A fresh config and notifications allowed: the main screen's resume checks start nothing of their own; the
    // More tab is Compose content.
    private val app = RuntimeEnvironment.getApplication().also {
        seedRemoteConfig(it)
        resumeComposeDispatcher()
        shadowOf(it).grantPermissions("android.permission.POST_NOTIFICATIONS")
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
    }
    private val screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup()
    private val main = screen.get()
    private val more = idleUntil {
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as? MoreFragment
    }

    /**
     * The main screen closes with its test: a load it started (the profile's, which fails here) would otherwise end
     * after the test, show its snackbar on this screen and run its fade-in on the shared main looper during a later
     * test. Destroyed, the screen's view models stop their work and its snackbar leaves the snackbar manager.
     */
    @After
    fun closeScreen() {
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The consent lives in a process-wide DataStore: none goes out. */
    @After
    fun forgetConsent() = runBlocking<Unit> { app.dataStore.updateData { Consent(persistentMapOf()) } }

    /** A tap, after a user's pause (the shortcuts drop a second tap within half a second of the wall clock). */
    private fun click(id: Int) {
        Thread.sleep(600)
        idleUntil { more.requireView().findViewById<View>(id) }.performClick()
    }

    @Test
    fun shortcutsOpenSettingsAndCustomerService() {
        click(R.id.settings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        click(R.id.customer_service)
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun newsletterWithoutConsentExplainsInsteadOfOpening() {
        click(R.id.newsletter)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun usageDataConsentFromTheSettingsOpensTheNewsletterAndItsDenialClosesIt() {
        click(R.id.settings)
        decideUsageData(shadowOf(main).nextStartedActivity, accept = true)
        click(R.id.newsletter)
        assertEquals(NewsletterActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        click(R.id.settings)
        decideUsageData(shadowOf(main).nextStartedActivity, accept = false)
        click(R.id.newsletter)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aGuestsPurchasesExplainThemselvesAndOkOpensTheProfile() {
        // The stand-in's config: online orders and store receipts on, so the purchases entry shows.
        val defaults = RemoteConfig.defaults
        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), defaults.copy(features = defaults.features.copy(isOrderHistoryEnabled = true, isMelvafenEnabled = true))))
        idleUntil { more.requireView().findViewById<View>(R.id.purchases_button)?.takeIf { it.isShown } }
        click(R.id.purchases_button)

        // The dialog is a window of its own: its OK opens the profile, reminded of the purchases.
        val ok = idleUntil { windows().flatMap { composeNodes(it, layout = true) }.firstOrNull { "[OK]" in it.config.toString() } }
        generateSequence(ok) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.takeIf { it.id == R.id.profile } }
    }

    /** The views of the app's windows (the activity's and each dialog's). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    }
}
