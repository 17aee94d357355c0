package de.ralmetra.app.android.ui.lottery

import android.os.Looper
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToLotteryParticipation
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.tracking.models.EmptyTrackingContext
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** Lottery jobs "participate" and "claim": joining from the participation screen, then claiming the prizes the receipts' points reach. */
@RunWith(RobolectricTestRunner::class)
class LotteryJoinTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun participatingJoinsTheLotteryAndClaimingPutsThePrizesReachedIntoTheWallet() {
        val app = RuntimeEnvironment.getApplication()
        // Picasso's provider, which a device creates from the manifest at the start (the host creates none)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        signIn(server)
        runBlocking {
            deps().legalNoteManager().fetchAndSaveLegalNotes("77", Trigger.Undefined)
            deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined)
        }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        activity.navigationController.navController.navigateToLotteryParticipation("lottery-77", EmptyTrackingContext.EMPTY)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as LotteryParticipationFragment
        idleUntil { fragment.contentView }.participateButton.performClick()
        idleUntil { true.takeIf { "GET /coupon.ws/coupons/100000004711" in server.seen().dropWhile { it != "POST /lottery.ws/join" } } }

        // 4 points (receipts of 8.80 and 41.20 EUR since the start) reach the 2-point tier's hand cream, not the 5-point bag
        deps().lotteryManager().claimLottery("lottery-77").blockingGet()
        val coupons = deps().couponManager().couponRepository
        assertEquals(listOf("Free hand cream", null), runBlocking { listOf(coupons.getCouponById("prize-cream")?.title, coupons.getCouponById("prize-bag")?.title) })
    }
}
