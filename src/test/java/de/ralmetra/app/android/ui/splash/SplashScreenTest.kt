/*
 * Launches SplashScreen in Robolectric against an AppServer and checks which activity it starts
 * next in each start state. The states are first run, a stored account, no account, deep links
 * with and without an account, a forced logout, and maintenance in the server's config. Each test
 * sets its state by marking onboarding seen in the controller's preferences, signing in, or
 * switching the server's maintenance flag. forgetFetchedConfig runs before and after every test to
 * reset maintenance, the fetched config and the account, so no test inherits another's state.
 */
package de.ralmetra.app.android.ui.splash

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogFragment
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.login.NewPasswordActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import org.junit.After
import org.junit.Before
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.servers.app.AppServer
import stubs.servers.app.ContentArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import android.content.Intent
import android.net.Uri
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The start: the launcher's SplashScreen fetches the remote config from the app's server (the stand-in) and decides
 * between onboarding, the main screen and maintenance; a returning user's account is validated first (SplashAuthenticationAction).
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A fetched config stays in the process's DataStore: each test starts from none, as a new install does. */
    @Before @After
    fun forgetFetchedConfig() {
        // Maintenance is switched off on the server first, so the next launch fetches a normal
        // config unless that test turns it on.
        ContentArea.of(server).maintenance(false)
        forgetFetchedRemoteConfig()
        runBlocking { deps().accountManager().clearAccount() }
    }

    private fun launch(forcedLogout: Boolean = false, link: String? = null): SplashScreen {
        // Extras and data go on the launcher intent itself. With no link, setData receives null
        // and the intent carries no data.
        val intent = SplashScreen.Intents.createIntent(app).putExtra("show forced logout dialog", forcedLogout).setData(link?.let(Uri::parse))
        return Robolectric.buildActivity(SplashScreen::class.java, intent).setup().get()
    }

    /**
     * commit() writes synchronously, so the flag is in place before the splash reads it.
     */
    private fun onboardingSeen() =
        EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).onboardingController()
            .preferences.edit().putBoolean("first app start update", true).commit()

    @Test
    fun firstStartShowsTheOnboarding() {

        val next = nextStarted(launch())

        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // The default of true makes a missing extra fail, so this checks that the extra is present
        // and false.
        assertEquals(false, next.getBooleanExtra("go to registration", true))
    }

    @Test
    fun aSignedInStartValidatesTheAccountAndReachesTheMainScreen() {
        onboardingSeen()
        signInAs4711()

        val splash = launch()
        val next = nextStarted(splash)

        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        // no profile was stored: the validation loaded it from the server before the main screen
        assertTrue(server.received.any { it.startsWith("GET /account.ws/accounts/100000004711") })
    }

    @Test
    fun withoutAnAccountTheStartShowsTheLogin() {
        onboardingSeen()

        val next = nextStarted(launch())

        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // getBooleanExtra returns true here only if the extra was set to true.
        assertEquals(true, next.getBooleanExtra("isNewAccount", false))
    }

    @Test
    fun aLinkGivenToTheStartOpensItsScreenBeforeTheMainScreen() {
        onboardingSeen()
        signInAs4711()
        val link = "ralmetra://catalog?url=https://shop.example/weekly"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // Confirms the manifest routes this link to SplashScreen, so launching SplashScreen
        // directly with it matches what the system would start.
        assertEquals(SplashScreen::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)

        // the link's main screen and the plain one after it (the link opens on the io thread: either may come first)
        val splash = launch(link = link)
        // Two starts are taken because their order varies. The linked one is therefore picked by
        // its destination_id extra, not by position.
        val started = listOf(nextStarted(splash), nextStarted(splash))
        assertEquals(listOf(MainActivity::class.java.name, MainActivity::class.java.name), started.map { it.component?.className })
        // single() also fails unless exactly one of the two intents carries destination_id.
        val opened = started.single { it.hasExtra("destination_id") }

        // the link's screen: the catalog of its url
        val catalog = openInMain<BlaetterkatalogFragment>(opened)
        assertEquals("https://shop.example/weekly", catalog.requireArguments().getString("catalog_url"))
    }

    @Test
    fun withoutAnAccountOnlyThePasswordResetLinkOpensBeforeTheLogin() {
        onboardingSeen()

        // the mailed link needs no account: its new-password screen comes, and the login (the link opens on the io
        // thread: either may come first)
        val reset = launch(link = "ralmetra://action/redeemPasswordReset?token=t-42")
        val started = listOf(nextStarted(reset), nextStarted(reset))
        // Compared as a set because the two starts may come in either order.
        assertEquals(setOf(NewPasswordActivity::class.java.name, LoginActivity::class.java.name), started.map { it.component?.className }.toSet())
        assertEquals("t-42", started.single { it.component?.className == NewPasswordActivity::class.java.name }.getStringExtra("token"))

        // any other link waits for an account: the login alone
        val more = launch(link = "ralmetra://more")
        assertEquals(LoginActivity::class.java.name, nextStarted(more).component?.className)
        idleUntil { more.isFinishing.takeIf { it } }
        // Once the splash finishes, nothing else is queued, so this link opened no second screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(more).peekNextStartedActivity())
    }

    @Test
    fun forcedLogoutAsksBeforeTheMainScreen() {
        onboardingSeen()
        signInAs4711()

        val splash = launch(forcedLogout = true)
        // The dialog appears asynchronously, so the test idles until Robolectric reports one.
        val dialog = idleUntil { ShadowDialog.getLatestDialog() as AlertDialog? }

        // Nothing is started while the dialog is open; the main screen follows only the positive
        // button.
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity())
        assertEquals(app.getString(R.string.token_expired_dialog_content), dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component?.className)
    }

    @Test
    fun maintenanceInTheServersConfigShowsTheMaintenanceScreen() {
        onboardingSeen()
        ContentArea.of(server).maintenance(true)

        val next = nextStarted(launch())

        assertEquals(MaintenanceActivity::class.java.name, next.component?.className)
        // The server's request log shows that the config was fetched during this launch, which is
        // where the maintenance flag came from.
        assertTrue("GET /config.json" in server.received)
    }
}
