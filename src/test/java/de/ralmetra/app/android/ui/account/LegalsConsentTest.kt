package de.ralmetra.app.android.ui.account

import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Legal notes accepted: the app's privacy statement as the privacy policy screen loads and accepts it (PrivacyController). */
@RunWith(RobolectricTestRunner::class)
class LegalsConsentTest {

    private val dependencies = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SingletonDependencies::class.java)

    @Test
    fun thePrivacyStatementIsLoadedAndAcceptedForTheAccount() {
        dependencies.accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        val privacy = dependencies.privacyController()

        // The !! fails the test if no statement is loaded.
        val statement = privacy.legals.blockingGet()!!
        // Pairing the id with the headline checks both in a single assertion.
        assertEquals(101L to "Datenschutz", statement.legalId to statement.headline)

        assertTrue(runBlocking { privacy.accept(statement) })
        // Reads the server's recorded requests while holding the server's lock.
        assertTrue(synchronized(server) { "POST /legal.ws/confirmLegalText" in server.received })
    }

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
