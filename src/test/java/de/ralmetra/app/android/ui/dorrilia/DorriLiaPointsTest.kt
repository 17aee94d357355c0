package de.ralmetra.app.android.ui.dorrilia

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.lottery.joinLottery
import de.ralmetra.app.android.ui.lottery.rowOfType
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * Loyalty game job "points": the coupons tab's card of the joined game (its unopened lucky bags) opens the game, which
 * shows the points the lottery service counts from the account's receipts, and the tiers they reach.
 */
@RunWith(RobolectricTestRunner::class)
class DorriLiaPointsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theCouponsTabsGameCardOpensTheGameWithThePointsOfTheReceiptsSinceTheStartAndTheTiersReached() {
        val app = RuntimeEnvironment.getApplication()
        joinLottery(server, "dorrilia-88", "88")
        // the coupon and wallet part of the sync the coupons tab's pull-to-refresh runs: the joined game with its bag
        deps().walletManager().runSync(true, SyncSource.CouponsPullToRefresh).blockingAwait()
        seedRemoteConfig(app)
        val coupons = openInMain<CouponsFragment>(openTab(MainNavigationController.Tab.COUPONS))

        // the game's card (view type 7612): its unopened bags open the game of the card's coupon
        coupons.requireView().requireViewById<RecyclerView>(R.id.list).rowOfType(7612).itemView.requireViewById<android.view.View>(R.id.unopened_viewstub).performClick()
        val game = idleUntil {
            coupons.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DorriLiaFragment
        }
        val state = idleUntil { game.viewModel.viewState.value as? DorriLiaViewState.Loaded }

        // receipts of 8.80 and 41.20 EUR since the game started, a point per full 10 EUR on each: 0 + 4
        assertEquals(4, state.header.points)
        assertEquals(listOf(true, false), state.items.filterIsInstance<DorriLiaListItem.Tier>().map { it.reached })
    }
}
