/*
 * Runs the app's Firebase messaging service under Robolectric against a stub app server that is
 * started once for the class. Each test builds RemoteMessages and feeds them to onMessageReceived
 * or onNewToken. It then checks what AirshipFirebaseIntegration recorded, the stored token, the
 * server-driven maintenance state or the notifications posted. The maintenance flag, fetched
 * remote config, the push manager's syncPending flag and the signed-in account are shared across
 * tests, so they are reset before and after every test.
 */
package de.ralmetra.app.android.ui.push

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.AutopilotProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.splash.SplashScreen
import org.robolectric.Shadows.shadowOf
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

    /**
     * The server listens on a free port (0) and the app is pointed at it; every test in the class
     * uses this one instance.
     */
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Built through Robolectric so the service is created as the system creates it; JUnit makes a
     * new test object per test, so each test gets a fresh service.
     */
    private val service = Robolectric.setupService(RalmetraFirebaseMessagingService::class.java)

    /**
     * Runs after as well as before, so a test that fails midway leaves no maintenance flag,
     * config, pending sync or account behind for the next test in the JVM.
     */
    @Before @After
    fun forgetFetchedConfig() {
        ContentArea.of(server).maintenance(false)
        forgetFetchedRemoteConfig()
        // If this stayed true, incoming messages would be held back, as the second test shows.
        service.pushManager.syncPending = false
        runBlocking { deps().accountManager().clearAccount() }
    }

    /**
     * The message id comes from nanoTime so successive messages differ; the pairs become the data
     * map, and a repeated key keeps its last value.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m${System.nanoTime()}").setData(mapOf(*data)).build()

    @Test
    fun aMessageReachesThePushSdkAndCanUpdateTheRemoteConfig() {
        // With maintenance on at the server, a refetched remote config becomes visible as an
        // active maintenance state.
        ContentArea.of(server).maintenance(true)
        val message = message("updateRemoteConfig" to "true", "alert" to "New coupons")

        service.onMessageReceived(message)

        // assertSame checks identity: the very object received is the one passed on, not a copy.
        assertSame(message, AirshipFirebaseIntegration.lastMessage)
        // idleUntil repeats until the block gives non-null; takeIf turns false into null, so this
        // waits until maintenance reads active, which needs the config refresh that
        // updateRemoteConfig asked for.
        idleUntil { runBlocking { deps().familyAndFriendsRepository().state.first() }.maintenance.isActive.takeIf { it } }

        service.onNewToken("token-1")
        // The token is kept in the push manager's preferences and also handed to the push SDK.
        assertEquals("token-1", service.pushManager.preferences.getString("fcm_token_key", null))
        assertEquals("token-1", AirshipFirebaseIntegration.lastToken)
    }

    @Test
    fun whileASyncIsPendingTheMessageWaitsForIt() {
        service.pushManager.syncPending = true
        val message = message("alert" to "Your coupons")

        service.onMessageReceived(message)
        // While a sync is pending, the message has not been passed on yet.
        assertNotSame(message, AirshipFirebaseIntegration.lastMessage)

        // Running the pending task delivers the held message.
        service.pushManager.runPendingTask()
        assertSame(message, AirshipFirebaseIntegration.lastMessage)
    }

    @Test
    fun aMessageWithAnAlertPostsANotificationWhoseTapOpensItsLink() {
        // the start: Airship takes off (its provider), the user allows notifications (the main screen then creates the
        // app's channel), a returning user is signed in
        Robolectric.setupContentProvider(AutopilotProvider::class.java)
        // Created here because the main screen, which would otherwise create the channel, is never
        // opened.
        service.pushManager.createNotificationChannel()
        deps().onboardingController().preferences.edit().putBoolean("first app start update", true).commit()
        signInAs4711()

        service.onMessageReceived(message("alert" to "Neue Coupons für dich", "link" to "ralmetra://coupons"))
        // This message carries a link but no alert; single() below fails if it posted a
        // notification too.
        service.onMessageReceived(message("link" to "ralmetra://more"))

        // only the message with an alert is shown, on the app's channel
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val posted = notifications.single()
        assertEquals("general notifications", posted.channelId)
        assertEquals("Neue Coupons für dich", posted.extras.getString(Notification.EXTRA_TEXT))

        // the tap opens the link where the manifest takes it (the splash), which opens the coupons tab
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap intent is aimed at whatever activity the package manager resolves for it; the !!
        // fails the test if nothing in the manifest handles the link.
        val splash = Robolectric.buildActivity(SplashScreen::class.java, tap.setClassName(app, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)).setup().get()
        // Drains the splash's started activities until one carries coupons_tab as selected_tab_id;
        // intents without that extra read as 0.
        val link = idleUntil { generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.getIntExtra("selected_tab_id", 0) == R.id.coupons_tab } }
        openInMain<CouponsFragment>(link)
    }
}
