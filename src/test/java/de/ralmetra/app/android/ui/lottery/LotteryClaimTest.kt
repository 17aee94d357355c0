package de.ralmetra.app.android.ui.lottery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.coupon.CouponDetailsFragment
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.result.LotteryClaimResultFragment
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import kotlinx.coroutines.runBlocking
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
 * Lottery jobs "claim" and "result": the coupons tab's row of a joined lottery opens its claim screen, which claims at
 * the lottery service and waits for a shake (the device's accelerometer, Robolectric's sensor shadow, hands the shake detector its readings),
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
    fun theCouponsTabsLotteryRowOpensTheClaimAndAShakeRevealsThePrizesWonIntoTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        joinLottery77(server)
        // the coupon and wallet part of the sync the coupons tab's pull-to-refresh runs: the joined lottery is in the wallet
        deps().walletManager().runSync(true, SyncSource.CouponsPullToRefresh).blockingAwait()
        seedRemoteConfig(app)
        val coupons = openInMain<CouponsFragment>(openTab(MainNavigationController.Tab.COUPONS))
        val activity = coupons.requireActivity()
        val shake = accelerometer(activity)
        windowShown(activity)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        // the lottery's row: its ticket bundle (one tier reached, not yet claimed), whose button opens the claim
        coupons.requireView().requireViewById<RecyclerView>(R.id.list).rowOfType(CouponType.Lottery.value).itemView.requireViewById<View>(R.id.info_button).performClick()
        val claim = idleUntil { current() as? LotteryClaimFragment }
        // the claim is made at the server; the screen then asks for the shake
        idleUntil { claim.shakeTextView?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertTrue("POST /lottery.ws/claim" in server.seen())
        assertEquals(app.getString(R.string.lottery_claim_win_shake), claim.shakeTextView!!.text.toString())

        shake()
        val result = idleWhileTimePasses { current() as? LotteryClaimResultFragment }
        // 4 points reach the 2-point tier: its hand cream is the prize shown
        assertTrue(idleUntil { texts(result.requireView()).takeIf { it.isNotEmpty() } }.contains("Free hand cream"))
        // back on the coupons tab, its pull to refresh finds the prize in the wallet: the list shows it, a tap its details
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { current() as? LotteryClaimFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        val tab = idleUntil { (current() as? CouponsFragment)?.takeIf { it.view != null } }
        tab.pullToRefresh()
        idleUntil { true.takeIf { runBlocking { deps().couponManager().couponRepository.getCouponById("prize-cream")?.isInWallet == true } } }
        val list = tab.requireView().requireViewById<RecyclerView>(R.id.list)
        val prize = idleWhileTimePasses { (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it)?.itemView?.takeIf { v -> "Free hand cream" in texts(v) } } }
        prize.performClick()
        idleWhileTimePasses { (current() as? CouponDetailsFragment)?.view?.takeIf { "Free hand cream" in texts(it).joinToString() } }
    }
}
