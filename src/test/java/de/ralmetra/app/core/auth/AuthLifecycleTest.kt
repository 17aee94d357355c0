package de.ralmetra.app.core.auth

import de.melvafen.melvafen_android_sdk.base.TestKeyStoreProvider
import de.melvafen.melvafen_android_sdk.base.provider.init.MelvafenInitProvider
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * The auth lifecycle of the app's account manager (the hooks of its graph's AuthLifecycleAware set): signing out, as the
 * profile's logout does, first puts every consent the user gave back to undecided, so the next user is asked again.
 */
@RunWith(RobolectricTestRunner::class)
class AuthLifecycleTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The consent and the account live in process-wide DataStores: none comes in or goes out. */
    @Before
    @After
    fun forget() = runBlocking<Unit> {
        app.dataStore.updateData { Consent(persistentMapOf()) }
        deps().accountInfo().store.clear()
    }

    // The receipts SDK's provider, which the manifest starts (the logout signs out of that SDK too); it installs its
    // crash handler, which exits the process when it finds none before it: the host's comes back after the test.
    private val hostHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startReceiptsSdk() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("crash on ${thread.name}: ${e.stackTraceToString()}") }
        TestKeyStoreProvider.install()
        Robolectric.setupContentProvider(MelvafenInitProvider::class.java)
    }

    @After
    fun restoreCrashHandler() = Thread.setDefaultUncaughtExceptionHandler(hostHandler)

    @Test
    fun signingOutPutsEveryConsentBackToUndecided() {
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        // the consent screen's decisions: analytics granted, the advertising id refused
        val analytics = Consent.ServiceId("kjk3gPD2cxt_Ea")
        val adId = Consent.ServiceId("bt_jt1NyYZ29ex")
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf(analytics to Consent.State.GRANTED, adId to Consent.State.NOT_GRANTED)) } }

        deps().accountManager().logout().blockingAwait()

        assertEquals(mapOf(analytics to Consent.State.PENDING, adId to Consent.State.PENDING), runBlocking { app.dataStore.data.first() }.consents)
        assertEquals(null, runBlocking { deps().accountInfo().getData() })
    }
}
