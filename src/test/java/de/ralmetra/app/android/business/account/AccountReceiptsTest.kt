/*
 * Drives the receipts list against two local servers: the app's stub AppServer and the SDK's
 * in-process TestServer. The SDK is set up, pointed at TestServer and logged out, and then an
 * account is stored. An activity hosts the list's view model, whose outcome and receipts flows are
 * collected on the activity's lifecycle scope. The assertions read the first outcome and the
 * Authorization header recorded on the one receipt request.
 */
package de.ralmetra.app.android.business.account

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import de.melvafen.melvafen_android_sdk.base.Answer
import de.melvafen.melvafen_android_sdk.base.TestKeyStoreProvider
import de.melvafen.melvafen_android_sdk.base.TestServer
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.provider.AuthProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.melvafen.ui.ReceiptsListViewModel
import de.ralmetra.toolbox.ui.BinaryOutcome
import kotlinx.coroutines.launch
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
 * Purchases job: with no receipts session yet, the receipts list signs the receipts SDK in with the tokens the account
 * service gives the signed-in account (those of its user at the receipts service), against the SDK tests' [TestServer]
 * (the SDK keeps its first base URL for the whole process).
 */
@RunWith(RobolectricTestRunner::class)
class AccountReceiptsTest {

    companion object {
        lateinit var server: AppServer
        /**
         * Port 0 asks for any free port. The server is started once for all tests of the class and
         * stopped after them.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    // the SDK's provider (the manifest starts it) installs its crash handler; the host's comes back after the test
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    @Test
    fun theReceiptsListSignsInWithTheTokensOfTheAccountsReceiptsUser() {
        val app = RuntimeEnvironment.getApplication()
        TestKeyStoreProvider.install()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
        // The SDK's routes sit under api/v4/, which TestServer strips from each recorded path, so
        // the routes below read as GET /user and GET /receipt.
        ApiConfig.baseUrl = TestServer.baseUrl + "api/v4/"
        // Logging out first leaves no receipts session, so the list must sign in.
        AuthProvider.logoutUser()
        // Cleared after the logout, so requests holds only what is sent from here on, and serve
        // goes back to 404 before being replaced.
        TestServer.reset()
        // Answers the SDK's user and receipt lookups, with an empty receipt array as the receipt
        // list. Any other route gets 404.
        TestServer.serve = {
            when (it.route) {
                "GET /user" -> Answer(200, """{"id":"user-1","email":"kundin@example.org"}""")
                "GET /receipt" -> Answer(200, "[]")
                else -> Answer(404)
            }
        }
        runBlocking {
            // runBlocking waits until the account is stored before the screen and its view model
            // are built.
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).accountDataStorage()
                .setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
        }
        val screen = Robolectric.buildActivity(ErrorActivity::class.java, Intent(app, ErrorActivity::class.java)).setup().get()
        // ViewModelProvider scopes the view model to this activity, whose lifecycle scope runs
        // both collectors.
        val viewModel = ViewModelProvider(screen)[ReceiptsListViewModel::class.java]
        val outcomes = mutableListOf<BinaryOutcome>()
        screen.lifecycleScope.launch { viewModel.outcomes.collect { outcomes += it } }
        screen.lifecycleScope.launch { viewModel.receipts.collect {} }

        assertEquals(BinaryOutcome.SUCCESS, idleUntil { outcomes.firstOrNull() })
        // single() fails unless exactly one receipt request was sent. TestServer lowercases header
        // names, hence the key authorization.
        assertEquals("Bearer access-user-1", TestServer.requests.single { it.route == "GET /receipt" }.headers["authorization"])
    }
}
