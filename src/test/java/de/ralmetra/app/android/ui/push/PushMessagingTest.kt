package de.ralmetra.app.android.ui.push

import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.system.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer
import stubs.servers.app.ContentArea

/**
 * Push messages as Firebase Cloud Messaging hands them to the app's messaging service (created as the system
 * creates it): the service passes each on to the push SDK and refreshes the remote config when asked.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val service = Robolectric.setupService(RalmetraFirebaseMessagingService::class.java)

    @Before @After
    fun forgetFetchedConfig() {
        ContentArea.of(server).maintenance(false)
        forgetFetchedRemoteConfig()
        service.pushManager.syncPending = false
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m${System.nanoTime()}").setData(mapOf(*data)).build()

    @Test
    fun aMessageReachesThePushSdkAndCanUpdateTheRemoteConfig() {
        ContentArea.of(server).maintenance(true)
        val message = message("updateRemoteConfig" to "true", "alert" to "New coupons")

        service.onMessageReceived(message)

        assertSame(message, AirshipFirebaseIntegration.lastMessage)
        idleUntil { runBlocking { deps().familyAndFriendsRepository().state.first() }.maintenance.isActive.takeIf { it } }

        service.onNewToken("token-1")
        assertEquals("token-1", service.pushManager.preferences.getString("fcm_token_key", null))
        assertEquals("token-1", AirshipFirebaseIntegration.lastToken)
    }

    @Test
    fun whileASyncIsPendingTheMessageWaitsForIt() {
        service.pushManager.syncPending = true
        val message = message("alert" to "Your coupons")

        service.onMessageReceived(message)
        assertNotSame(message, AirshipFirebaseIntegration.lastMessage)

        service.pushManager.runPendingTask()
        assertSame(message, AirshipFirebaseIntegration.lastMessage)
    }
}
