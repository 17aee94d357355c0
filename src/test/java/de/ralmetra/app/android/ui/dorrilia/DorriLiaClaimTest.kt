package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment
import de.ralmetra.app.android.ui.lottery.accelerometer
import de.ralmetra.app.android.ui.lottery.idleWhileTimePasses
import de.ralmetra.app.android.ui.lottery.joinLottery77
import de.ralmetra.app.android.ui.lottery.windowShown
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * Loyalty game jobs "claim" and "result": the game's claim screen, as a page's game row opens it, claims the bonus
 * chance at the lottery service, waits for a shake (the device's accelerometer) and opens the result with the prize.
 */
@RunWith(RobolectricTestRunner::class)
class DorriLiaClaimTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aShakeAfterTheClaimShowsThePrizeWon() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        joinLottery77(server)
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val shake = accelerometer(activity)
        windowShown(activity)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        MainNavigationController.postDirections(MainNavDirections.toDorriliaClaim().setLotteryId("lottery-77"))
        val claim = idleUntil { current() as? DorriLiaClaimFragment }
        idleUntil { claim.shakeTextView?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertTrue("POST /lottery.ws/claim" in server.seen())

        shake()
        val result = idleWhileTimePasses { current() as? DorriLiaClaimResultFragment }
        // the receipts' 4 points reach the 2-point tier: its hand cream is the prize shown
        val shown = idleUntil { texts(result.requireView()).takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), shown.contains("Free hand cream"))
    }
}
