package de.ralmetra.app.android.ui.dorrilia

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.campaign.CampaignsFragment
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationFragment
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.lottery.rowOfType
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.app.AppServer

/**
 * Loyalty game job "participate": the campaigns list's card of the game (the data set's DorriLia lottery) opens the
 * participation screen, which shows the game's coupon once its terms are loaded; taking part joins the game at the
 * lottery service and opens the game with the points of the receipts since its start and the tiers they reach.
 */
@RunWith(RobolectricTestRunner::class)
class DorriLiaParticipationTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theGamesCardOpensItsParticipationAndTakingPartOpensTheGameWithItsPointsAndTiers() {
        val app = RuntimeEnvironment.getApplication()
        signIn(server)
        // the coupon and wallet part of the app's sync (the game is a lottery coupon), and the campaigns as a sync stores them
        deps().walletManager().runSync(true, SyncSource.AndroidLifecycle).blockingAwait()
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        seedRemoteConfig(app)
        val campaigns = openInMain<CampaignsFragment>(openTab(MainNavigationController.Tab.CAMPAIGNS))
        fun current() = campaigns.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        // the game's card, not joined yet (view type 2)
        campaigns.requireView().requireViewById<RecyclerView>(R.id.recycler_view).rowOfType(2).itemView.performClick()
        val screen = idleUntil { current() as? DorriLiaParticipationFragment }
        val content = idleUntil { screen.contentView?.takeIf { it.couponTitle.text.isNotEmpty() } }
        assertEquals(listOf("Lucky bags", app.getString(R.string.dorrilia_ticketCountFormatted, 1)), listOf(content.couponTitle.text.toString(), content.couponCount.text.toString()))
        // its button takes part only once the box is ticked
        assertEquals(false, content.participationButton.isEnabled)
        content.requireViewById<CheckBox>(R.id.accept_checkbox).performClick()
        content.participationButton.performClick()

        // joined: the game's own screen; receipts of 8.80 and 41.20 EUR since its start, a point per full 10 EUR: 0 + 4,
        // the 3-point tea reached, the 8-point voucher not
        val game = idleUntil { current() as? DorriLiaFragment }
        val state = idleUntil { game.viewModel.viewState.value as? DorriLiaViewState.Loaded }
        assertEquals(true, "POST /lottery.ws/join" in server.seen())
        assertEquals(4, state.header.points)
        assertEquals(listOf(true, false), state.items.filterIsInstance<DorriLiaListItem.Tier>().map { it.reached })
    }
}
