package de.ralmetra.app.android.ui.main

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import android.view.View
import android.webkit.WebView
import android.widget.Button
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** The main screen's check for new legal texts: one the account hasn't accepted is shown; declining explains the lock, accepting is recorded. */
@RunWith(RobolectricTestRunner::class)
class NewLegalsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication().also {
        seedRemoteConfig(it)
        resumeComposeDispatcher()
        shadowOf(it).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    /** Signs in the account that hasn't accepted the privacy statement and opens the screen the main screen shows it on. */
    private fun newLegalsOnTheMainScreen(): PrivacyPolicyActivity {
        signInAs4711()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val intent = nextStarted(main)
        assertEquals(PrivacyPolicyActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
    }

    /** The app's key-value store outlives a test in this JVM (earlier main screens stored their check times): a fresh install's. */
    @Before
    fun freshStore() = clearKeyValueStore()

    @Test
    fun anUnacceptedPrivacyStatementIsShownDeclinedOrAccepted() {
        val policy = newLegalsOnTheMainScreen()
        val shown = idleUntil { texts(policy.window.decorView).takeIf { "Datenschutz" in it } }
        assertTrue(shown.toString(), app.getString(R.string.caption_privacy_policy, app.getString(R.string.legal_type_privacy_policy)) in shown)
        // The document is loaded into the web view, which tells the screen once it is drawn.
        val web = policy.findViewById<WebView>(R.id.web_view)!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Unsere Datenschutzerkl"))
        shadowOf(web).webViewClient.onPageFinished(web, null)
        val accept = policy.findViewById<Button>(R.id.accept_button)!!
        assertTrue(accept.isEnabled)
        // The text takes the room above the buttons, and Accept lies within the screen.
        val acceptAt = IntArray(2).also(accept::getLocationInWindow)
        assertTrue(policy.findViewById<View>(R.id.scroll_view)!!.height > 0)
        assertTrue(acceptAt[1] + accept.height <= policy.window.decorView.height)

        // Continuing without it shows why the app stays locked; the screen stays for the decision.
        policy.findViewById<Button>(R.id.continue_button)!!.performClick()
        val reject = Robolectric.buildActivity(PrivacyRejectActivity::class.java, nextStarted(policy)).setup().get()
        val reason = idleUntil { texts(reject.window.decorView).takeIf { it.isNotEmpty() } }
        assertTrue(reason.toString(), app.getString(R.string.phc_contradiction_screen_privacy_policy_description) in reason)
        // Its toolbar's up arrow, named by its word, leads back to the policy.
        val up = ArrayList<View>().also { reject.binding.toolbarLayout.toolbar.findViewsWithText(it, app.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        assertTrue(up.single().isShown && reject.binding.toolbarLayout.toolbar.navigationIcon != null)
        up.single().performClick()
        assertTrue(reject.isFinishing && !policy.isFinishing)

        accept.performClick()
        assertEquals(SplashScreen::class.java.name, nextStarted(policy).component?.className)
        assertTrue(synchronized(server) { "POST /legal.ws/confirmLegalText" in server.received })
    }
}
