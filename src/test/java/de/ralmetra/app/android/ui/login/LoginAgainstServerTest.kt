/*
 * Runs the login screen against a local AppServer that is started once for the class and shared by
 * every test, so accounts and passwords on it carry over from one test to the next. Each test
 * fills the mail and password fields and clicks login, then checks where the screen goes and what
 * the app's singleton dependencies stored. The tests also share the app's stored account, which is
 * why the wrong-password test clears it first.
 */
package de.ralmetra.app.android.ui.login

import android.widget.EditText
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.nextStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Log in with mail and password on LoginActivity, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginAgainstServerTest {

    /**
     * A getter, so each use reads the application that Robolectric currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolves the Hilt entry point into the app's singletons on every use.
     */
    private val dependencies get() = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)

    /**
     * Returns right after the click without waiting, so callers wait themselves, through
     * nextStarted or idleUntil.
     */
    private fun logIn(mail: String, password: String): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        screen.findViewById<EditText>(R.id.email_text_field)!!.setText(mail)
        screen.findViewById<EditText>(R.id.password_text_field)!!.setText(password)
        screen.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        return screen
    }

    @Test
    fun loggingInStoresTheAccountAndItsProfileAndRestartsTheApp() {
        // The capitalised mail still yields the same account id that the lower-case mail yields
        // below.
        val screen = logIn("Ada@example.org", "Sonne-2026")

        assertEquals(SplashScreen::class.java.name, nextStarted(screen).component?.className)
        runBlocking {
            // The `!!` fails the test if no account was stored.
            assertEquals("100000004711" to "ah-100000004711", dependencies.accountInfo().getData()!!.let { it.accountId to it.accountHash })
            assertEquals("Lind", dependencies.profileDataStorage().watchUserProfile().first()?.lastName)
        }
    }

    @Test
    fun aWrongPasswordIsRefusedAndShownOnTheFormAndTheRightOneThenSignsIn() {
        // Without this, an account stored by an earlier test would make isLoggedIn true.
        runBlocking { dependencies.accountManager().clearAccount() }
        val screen = logIn("ada@example.org", "Sonne-2025")

        // Waits until the refusal has put text into the error view.
        idleUntil { screen.findViewById<android.widget.TextView>(R.id.login_error)?.takeIf { it.text.isNotEmpty() } }
        runBlocking { assertFalse(dependencies.accountInfo().isLoggedIn()) }

        // a user's pause: the button's throttle (500 ms) reads the wall clock, which the looper's idleFor doesn't move
        Thread.sleep(600)
        screen.findViewById<EditText>(R.id.password_text_field)!!.setText("Sonne-2026")
        screen.findViewById<android.view.View>(R.id.login_button)!!.performClick()
        assertEquals(SplashScreen::class.java.name, nextStarted(screen).component?.className)
        runBlocking { assertEquals("100000004711", dependencies.accountInfo().getData()?.accountId) }
    }

    @Test
    fun aPasswordResetIsMailedForAKnownAddressOnly() {
        val accounts = dependencies.accountManager()

        // Both results fill in later; each value stays null until the server has answered.
        val known = accounts.requestPasswordReset("ada@example.org")
        val unknown = accounts.requestPasswordReset("nobody@example.org")

        // Waits until both values are non-null, then expects true for the known address and false
        // for the unknown one.
        assertEquals(true to false, idleUntil { known.value?.let { k -> unknown.value?.let { k to it } } })
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
