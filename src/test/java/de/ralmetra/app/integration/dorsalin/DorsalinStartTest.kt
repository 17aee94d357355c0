package de.ralmetra.app.integration.dorsalin

import com.dorsalin.sdk.Dorsalin
import com.google.firebase.provider.FirebaseInitProvider
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.app.integration.dorsalin.impl.DorsalinFacadeImpl
import de.ralmetra.app.integration.dorsalin.impl.initializer.DorsalinInitializer
import de.ralmetra.start.PlayServicesStandIn
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * The dorsalin wrapper's start, as the manifest's App Startup provider runs its initializer (with Firebase's
 * provider; Robolectric creates no provider): once the tracking consent is granted, the facade builds the SDK's
 * config, whose push token Firebase Messaging fetches from Play services' FCM registration (the host's stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class DorsalinStartTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val initializer = DorsalinInitializer()

    /**
     * The facade follows the consent on the app's scope for the app's life: this test's app ends here. The consent
     * lives in a process-wide DataStore, the SDK stand-in in a process-wide object.
     */
    @After
    fun forget() {
        DorsalinFacadeImpl::class.java.getDeclaredField("applicationScope").apply { isAccessible = true }
            .get(initializer.dorsalinFacadeImpl).let { (it as CoroutineScope).cancel() }
        runBlocking { app.dataStore.updateData { Consent(persistentMapOf()) } }
        Dorsalin.stopIntegration()
        Dorsalin.inAppMessageCallback = null
    }

    @Test
    fun withTrackingConsentTheSdkStartsWithThePushToken() {
        PlayServicesStandIn.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        initializer.create(app)
        assertFalse(Dorsalin.isInitialized)

        // The consent as the consent screen's decision stores it, in the process-wide store: an earlier test's app may still
        // write its own decision there, so it is given again until the SDK has started.
        val granted = Consent(persistentMapOf(Consent.ServiceId("zYiZWJpzCbP745") to Consent.State.GRANTED, Consent.ServiceId("WXKUvDElaD_J_G") to Consent.State.GRANTED))
        val token = idleUntil(30) {
            runBlocking { if (app.dataStore.data.first() != granted) app.dataStore.updateData { granted } }
            Dorsalin.pushToken
        }
        assertTrue(Dorsalin.isInitialized)
        assertTrue(token in PlayServicesStandIn.tokens)
    }
}
