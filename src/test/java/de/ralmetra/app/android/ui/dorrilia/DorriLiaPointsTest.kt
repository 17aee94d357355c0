package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/** Loyalty game job "points": the game screen shows the points the lottery service counts from the account's receipts, and the tiers they reach. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaPointsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun gameShowsThePointsOfTheReceiptsSinceTheStartAndTheTiersReached() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        seedRemoteConfig(app)
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get()
        MainNavigationController.postDirections(MainNavDirections.toDorrilia().setDorriLiaId("lottery-77"))
        val game = idleUntil {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DorriLiaFragment
        }
        val state = idleUntil { game.viewModel.viewState.value as? DorriLiaViewState.Loaded }

        // receipts of 8.80 and 41.20 EUR since the game started, a point per full 10 EUR on each: 0 + 4
        assertEquals(4, state.header.points)
        assertEquals(listOf(true, false), state.items.filterIsInstance<DorriLiaListItem.Tier>().map { it.reached })
    }
}
