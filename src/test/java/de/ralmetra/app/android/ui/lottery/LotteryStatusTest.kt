package de.ralmetra.app.android.ui.lottery

import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToLotteryParticipation
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.tracking.models.EmptyTrackingContext
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Lottery job "status": once the participation screen has joined the lottery, it hands over to the status screen. */
@RunWith(RobolectricTestRunner::class)
class LotteryStatusTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun joiningOpensTheStatusWithThePointsAndTheTiers() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        signIn(server)
        runBlocking {
            deps().legalNoteManager().fetchAndSaveLegalNotes("77", Trigger.Undefined)
            deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined)
        }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        val nav = activity.navigationController.navController
        nav.navigateToLotteryParticipation("lottery-77", EmptyTrackingContext.EMPTY)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
        idleUntil { (current() as? LotteryParticipationFragment)?.contentView }.participateButton.performClick()

        // 4 points (receipts of 8.80 and 41.20 EUR since the start): the 2-point hand cream reached, the 5-point bag not
        val status = idleUntil { (current() as? LotteryStatusFragment)?.view?.takeIf { "Lucky bag" in texts(it) } }
        assertTrue(texts(status).toString(), texts(status).containsAll(listOf("Lucky bag", app.resources.getQuantityString(R.plurals.lottery_status_info_one_ticket, 4, 4))))
        // the header's texts on the purple bar are light
        listOf(R.id.title, R.id.lottery_status_headline, R.id.lottery_status_info, R.id.lottery_status_hint)
            .forEach { assertTrue(android.graphics.Color.luminance(status.requireViewById<android.widget.TextView>(it).currentTextColor) > 0.5f) }
        // the list's rows, as it scrolls: the won lottery coupon, the lottery's tiers (a Lego one), the bundle's and the quit row's titles
        val list = status.requireViewById<RecyclerView>(R.id.error_viewstub)
        val rows = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); texts(idleUntil { list.findViewHolderForAdapterPosition(it) }.itemView) }
        assertTrue(rows.toString(), rows.containsAll(listOf("Lucky bag", "Hand cream", "Beach bag", "Your LEGO bags", "Quit participation")))
        // the participation screen left the back stack: back goes to where it was opened
        assertEquals(R.id.lottery_status, nav.currentDestination?.id)
        assertEquals(null, runCatching { nav.getBackStackEntry(R.id.lottery_participation) }.getOrNull())
    }
}
