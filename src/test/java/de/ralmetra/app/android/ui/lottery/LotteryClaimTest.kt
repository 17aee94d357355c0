package de.ralmetra.app.android.ui.lottery

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * Lottery jobs "claim" and "result": the claim screen of a joined lottery claims at the lottery service and
 * waits for a shake (the device's accelerometer, Robolectric's sensor shadow, hands the shake detector its readings),
 * plays the animation and opens the result with the prize won.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryClaimTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun aShakeRevealsThePrizeWon() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        joinLottery77(server)
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val shake = accelerometer(activity)
        windowShown(activity)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        MainNavigationController.postDirections(MainNavDirections.ToLotteryClaim().setLotteryId("lottery-77"))
        val claim = idleUntil { current() as? LotteryClaimFragment }
        // the claim is made at the server; the screen then asks for the shake
        idleUntil { claim.shakeTextView?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertTrue("POST /lottery.ws/claim" in server.seen())
        assertEquals(app.getString(R.string.lottery_claim_win_shake), claim.shakeTextView!!.text.toString())

        shake()
        val result = idleWhileTimePasses { current() as? LotteryClaimResultFragment }
        // 4 points reach the 2-point tier: its hand cream is the prize shown
        assertTrue(idleUntil { texts(result.requireView()).takeIf { it.isNotEmpty() } }.contains("Free hand cream"))
    }
}
