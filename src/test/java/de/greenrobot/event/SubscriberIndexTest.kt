package de.greenrobot.event

import android.os.Looper
import de.ralmetra.app.android.ui.event.PostMessageEvent
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * The event bus (EventBus 3.0 beta, which finds the app's subscribers through GeneratedSubscriberIndex by name):
 * a message that a tab posts on the bus reaches the main screen, which shows it in a snackbar.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriberIndexTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aMessagePostedOnTheBusShowsOnTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        seedRemoteConfig(app)
        resumeComposeDispatcher()
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup()
        try {
            EventBus.getDefault().post(PostMessageEvent("Coupon aktiviert"))

            idleUntil { texts(main.get().window.decorView).takeIf { "Coupon aktiviert" in it } }
        } finally {
            // the main screen and the navigation controller (a singleton) leave the process-wide bus; Compose's
            // last dispatch runs before the test's looper goes (a dropped one would stall later compositions)
            main.pause().stop().destroy()
            resumeComposeDispatcher()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
