package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.campaign.CampaignsFragment
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragment
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.lottery.accelerometer
import de.ralmetra.app.android.ui.lottery.idleWhileTimePasses
import de.ralmetra.app.android.ui.lottery.joinLottery
import de.ralmetra.app.android.ui.lottery.rowOfType
import de.ralmetra.app.android.ui.lottery.windowShown
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import kotlinx.coroutines.runBlocking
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
 * Loyalty game jobs "claim" and "result": the lucky bags on the campaigns list's card of the joined game open its claim
 * screen, which claims the bags at the lottery service, waits for a shake (the device's accelerometer) and opens the
 * result with the prize.
 */
@RunWith(RobolectricTestRunner::class)
class DorriLiaClaimTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theCardsLuckyBagsOpenTheClaimAndAShakeShowsThePrizeWon() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        joinLottery(server, "dorrilia-88", "88")
        // the app's sync: the joined game is in the wallet with its bag (one tier reached); the campaigns as stored
        deps().walletManager().runSync(true, SyncSource.AndroidLifecycle).blockingAwait()
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        seedRemoteConfig(app)
        val campaigns = openInMain<CampaignsFragment>(openTab(MainNavigationController.Tab.CAMPAIGNS))
        val activity = campaigns.requireActivity()
        val shake = accelerometer(activity)
        windowShown(activity)
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        // the joined game's card (view type 9) and its lucky bags
        campaigns.requireView().requireViewById<RecyclerView>(R.id.recycler_view).rowOfType(9).itemView.requireViewById<View>(R.id.glueckstaschen_card).performClick()
        val claim = idleUntil { current() as? DorriLiaClaimFragment }
        idleUntil { claim.shakeTextView?.takeIf { it.visibility == View.VISIBLE && it.text.isNotEmpty() } }
        assertTrue("POST /lottery.ws/claim" in server.seen())

        shake()
        val result = idleWhileTimePasses { current() as? DorriLiaClaimResultFragment }
        // the receipts' 4 points reach the 3-point tier: its herbal tea is the prize shown
        val shown = idleUntil { texts(result.requireView()).takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), shown.contains("Free herbal tea"))
    }
}
