/*
 * Opens MainActivity on the MORE tab and navigates to the lottery participation destination with a
 * coupon id that the device does not have. It then checks that the fragment shows its placeholder
 * with the general-error message. The server is started once for the class and stopped after its
 * last test.
 */
package de.ralmetra.app.android.ui.lottery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFallback
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToLotteryParticipation
import de.ralmetra.tracking.models.EmptyTrackingContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig

/** Lottery job "participate": the participation screen as a campaign's lottery row opens it. */
@RunWith(RobolectricTestRunner::class)
class LotteryParticipationTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Collects the text of every TextView beneath this view, depth first and in child order; other
     * leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun lotteryWhoseCouponIsNotOnTheDeviceShowsTheGeneralError() {
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        // The remote config is seeded before the activity is built; its result is dropped through
        // let.
        val activity = seedRemoteConfig(app).let { Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get() }
        activity.navigationController.navController.navigateToLotteryParticipation("no-such-lottery", EmptyTrackingContext.EMPTY)
        val main = shadowOf(Looper.getMainLooper())
        // Runs the pending main-looper work so that the navigation commits and the participation
        // fragment becomes the primary one.
        main.idle()
        // The hard cast fails the test if any other fragment is primary.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LotteryParticipationFragment
        // the coupon is looked up in the app's database off the main thread
        val placeholder = idleUntil { fragment.placeholderView }
        assertEquals(View.VISIBLE, placeholder.visibility)
        // The expected text is the string behind the GENERAL_ERROR fallback's messageResId, looked
        // up in the placeholder's texts.
        assertTrue(placeholder.texts().contains(app.getString(LotteryParticipationFallback.GENERAL_ERROR.messageResId)))
    }
}
