package de.ralmetra.app.android.ui.lottery

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.lottery.LotteryManager.ParticipationStatus
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.campaign.CampaignsFragment
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.lottery.claim.LotteryClaimFragment
import de.ralmetra.app.android.ui.lottery.participation.LotteryParticipationFragment
import de.ralmetra.app.android.ui.lottery.status.LotteryStatusFragment
import de.ralmetra.app.android.ui.main.MainNavigationController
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
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * Lottery jobs "participate" and "claim": the campaigns list's lottery card opens the participation screen, whose box
 * links the campaign's legal text and privacy note; ticked, its button joins the lottery with that text; the coupons tab, pulled to
 * refresh, then shows the lottery's tickets, whose button opens the claim.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryJoinTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theCampaignsLotteryCardJoinsWithItsLegalTextAndTheCouponsTabsRowThenOpensTheClaim() {
        val app = RuntimeEnvironment.getApplication()
        // Picasso's provider, which a device creates from the manifest at the start (the host creates none)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        signIn(server)
        // the coupon and wallet part of the app's sync (the lottery is a coupon), and the campaigns as a sync stores them
        deps().walletManager().runSync(true, SyncSource.AndroidLifecycle).blockingAwait()
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        seedRemoteConfig(app)
        val campaigns = openInMain<CampaignsFragment>(openTab(MainNavigationController.Tab.CAMPAIGNS))
        val activity = campaigns.requireActivity()
        fun current() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

        // the lottery's card (view type 3), not joined: its button opens the participation
        campaigns.requireView().requireViewById<RecyclerView>(R.id.recycler_view).rowOfType(3).itemView.requireViewById<View>(R.id.button).performClick()
        val screen = idleUntil { current() as? LotteryParticipationFragment }
        val content = idleUntil { screen.contentView?.takeIf { it.acceptTextView.text.isNotEmpty() } }
        // the box's text links the campaign's participation conditions and its privacy note, fetched from the account service
        val accept = content.acceptTextView
        fun noteOfLink(word: Int): String {
            (accept.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).first { span -> it.substring(it.getSpanStart(span), it.getSpanEnd(span)) == app.getString(word) } }.onClick(accept)
            val note = idleUntil { screen.childFragmentManager.findFragmentByTag(LegalNoteFragment.TAG) as? LegalNoteFragment }
            return idleUntil { note.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } }.also { note.dismiss() }
        }
        assertTrue(noteOfLink(R.string.lottery_participation_accept_description_link_participation).contains("Teilnahmebedingungen des Gewinnspiels."))
        assertTrue(noteOfLink(R.string.lottery_participation_accept_description_link_privacy).contains("Für das Gewinnspiel speichern wir Ihre Teilnahme"))
        // ticked, the box lets the button join (the service accepts the join only with the campaign's legal text)
        content.requireViewById<CheckBox>(R.id.accept_checkbox).performClick()
        content.participateButton.performClick()
        idleUntil { current() as? LotteryStatusFragment }

        // the coupons tab, pulled to refresh
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.coupons_tab
        val coupons = idleUntil { current() as? CouponsFragment }
        coupons.pullToRefresh()
        // the lottery's row: its tickets (the joined lottery's one tier reached), whose button opens the claim
        val row = coupons.requireView().requireViewById<RecyclerView>(R.id.list).rowOfType(CouponType.Lottery.value).itemView
        assertTrue(texts(row).contains(app.getString(R.string.coupons_lego_voucher_age_description, "1")))
        row.requireViewById<View>(R.id.info_button).performClick()
        idleUntil { current() as? LotteryClaimFragment }
    }

    @Test
    fun joiningAJoinedLotteryAgainIsRefusedAsAlreadyParticipating() {
        // another account than the other case's, whose join through the screens must find the lottery not joined
        signIn(server, "100000004712")
        val statuses = runBlocking {
            deps().legalNoteManager().fetchAndSaveLegalNotes("77", Trigger.Undefined)
            deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined)
            val lottery = deps().couponManager().couponRepository.getCouponById("lottery-77")!!
            val notes = deps().legalNoteManager().loadLegalNotes("77")
            List(2) { deps().lotteryManager().joinLottery(lottery, notes).blockingGet() }
        }
        // the service refuses the second join (409) with its code; the participation screen shows that refusal
        assertEquals(listOf(ParticipationStatus.SUCCESS, ParticipationStatus.USER_ALREADY_PARTICIPATING), statuses)
    }
}
