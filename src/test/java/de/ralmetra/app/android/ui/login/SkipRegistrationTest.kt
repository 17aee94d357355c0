/*
 * Clears any stored account, opens SkipRegistrationActivity and taps its bottom bar's primary
 * button. It then checks that the app restarts at the splash screen with a new account and a kept
 * token. It also checks that exactly three account requests reached the server, in order.
 */
package de.ralmetra.app.android.ui.login

import android.content.Intent
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.databinding.SkipRegistrationViewBinding
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.nextStarted
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Continue without registering: SkipRegistrationActivity makes an anonymous account with the accepted legal notes. */
@RunWith(RobolectricTestRunner::class)
class SkipRegistrationTest {

    @Test
    fun continuingWithoutRegistrationCreatesAnAnonymousAccountWithItsToken() {
        val app = RuntimeEnvironment.getApplication()
        val dependencies = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java)
        // Cleared so that the account checked below can only be the one made by this tap.
        runBlocking { dependencies.accountManager().clearAccount() }
        val screen = Robolectric.buildActivity(SkipRegistrationActivity::class.java, Intent(app, SkipRegistrationActivity::class.java)).setup().get()

        // The layout's root is the first child of android.R.id.content, and binding it reaches the
        // bottom bar through the generated binding.
        SkipRegistrationViewBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
            .bottomBar.primaryButton.performClick()

        assertEquals(SplashScreen::class.java.name, nextStarted(screen).component?.className)
        runBlocking {
            val account = dependencies.accountInfo().getData()!!
            assertEquals("100000005001" to "ah-100000005001", account.accountId to account.accountHash)
            // the token fetched for the new account is kept: asking again sends nothing
            assertEquals("pt-100000005001-1", dependencies.phantomTokenRepository().getOrRetrieveToken())
        }
        // Only one token POST in this list shows that the getOrRetrieveToken call above was served
        // from the kept token. The list is read while holding the server's monitor.
        assertEquals(listOf("GET /account.ws/legalnotes/374", "POST /account.ws/accounts", "POST /account.ws/accounts/token"),
            synchronized(server) { server.received.filter { it.contains("/account.ws/") } })
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
