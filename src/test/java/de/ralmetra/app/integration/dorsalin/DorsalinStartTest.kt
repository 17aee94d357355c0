package de.ralmetra.app.integration.dorsalin

import com.dorsalin.sdk.Dorsalin
import com.google.firebase.provider.FirebaseInitProvider
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import de.ralmetra.app.integration.dorsalin.impl.DorsalinFacadeImpl
import de.ralmetra.app.integration.dorsalin.impl.initializer.DorsalinInitializer
import de.ralmetra.app.android.ui.system.storeRemoteConfig
import de.ralmetra.start.PlayServicesStandIn
import de.ralmetra.tracking.trackCategoryViewed
import kotlin.time.Clock
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * config, whose push token Firebase Messaging fetches from Play services' FCM registration (the host's stand-in);
 * then the tracked events of the remote config's white list reach the SDK.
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
        forgetFetchedRemoteConfig()
    }

    @Test
    fun withTrackingConsentTheSdkStartsWithThePushTokenAndTakesTheWhiteListedEvents() {
        PlayServicesStandIn.install()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        initializer.create(app)
        assertFalse(Dorsalin.isInitialized)

        runBlocking {
            app.dataStore.updateData {
                Consent(persistentMapOf(Consent.ServiceId("zYiZWJpzCbP745") to Consent.State.GRANTED, Consent.ServiceId("WXKUvDElaD_J_G") to Consent.State.GRANTED))
            }
        }

        val token = idleUntil(30) { Dorsalin.pushToken }
        assertTrue(Dorsalin.isInitialized)
        assertTrue(token in PlayServicesStandIn.tokens)

        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.copy(dorsalinEventWhiteList = listOf("view_category"))))
        val tracking = EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).mainNavigationController().tracking
        trackCategoryViewed(tracking, "Baby", "Baby/Food", "2", "c7")
        val event = idleUntil { Dorsalin.pendingEvents.firstOrNull() }
        assertEquals("view_category" to "Baby/Food", event.eventType to event.properties["cat_path"])
    }
}
