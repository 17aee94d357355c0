package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.android.ui.coupon.signIn
import android.webkit.WebView
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel.RefreshSate
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel.ViewState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import de.ralmetra.app.android.domain.campaign.GetCampaigns
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.system.composeNodes
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Campaign jobs: the campaigns tab lists the account's campaigns; joining one counts its receipts since the campaign started. */
@RunWith(RobolectricTestRunner::class)
class CampaignsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun campaign(id: Long) = runBlocking { deps().campaignRepository().getCampaign(id)!! }

    @Test
    fun campaignsTabListsTheCampaignsAndJoiningCountsTheReceiptsSinceTheStart() {
        signIn(server)
        // the campaigns as a sync stores them (the tab's own sync is skipped when an earlier test's sync stamp is recent)
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        val fragment = openInMain<CampaignsFragment>(openTab(Tab.CAMPAIGNS))
        val model = fragment.viewModel
        idleUntil { model.liveData.value?.takeIf { it !is ViewState.Waiting } }

        // each joined campaign's event reloads the list (one after the other, so no reload reads before the other's join is stored)
        var items = emptyList<BaseCampaignListItem.LoyaltyCampaignListItem>()
        for ((joined, id) in listOf(301L, 302L).withIndex()) {
            model.subscribe(id, campaign(id).legalTexts) {}
            items = idleUntil {
                (model.liveData.value as? ViewState.Loaded)?.data?.listItems?.filterIsInstance<BaseCampaignListItem.LoyaltyCampaignListItem>()
                    ?.takeIf { list -> list.count { it.summary.isSubscribed } == joined + 1 }
            }
        }
        assertEquals(listOf(301L to true, 302L to true, 303L to false), items.map { it.summary.id.value to it.summary.isSubscribed }.sortedBy { it.first })

        val refresh = model.refresh(true)
        assertEquals(RefreshSate.Success, idleUntil { refresh.value?.takeIf { it != RefreshSate.Waiting } })
        // 301 (products for 20 EUR): 3 x 3.99 + 2 x 11.95 since its start, done and its voucher given;
        // 302 (3 soaps for a promo code): 1 of 3, no code yet
        assertEquals(listOf(100, 33), listOf(campaign(301).progressInPercent, campaign(302).progressInPercent))
        assertEquals(listOf("4000000003011", null), listOf(campaign(301).couponEan, campaign(302).promoCode))
    }

    @Test
    fun joiningWithoutAcceptingTheLegalTextsIsRefusedAndTheCampaignStaysUnjoined() {
        signIn(server, "100000004712")
        val fragment = openInMain<CampaignsFragment>(openTab(Tab.CAMPAIGNS))
        idleUntil { fragment.viewModel.liveData.value?.takeIf { it !is ViewState.Waiting } }

        fragment.viewModel.subscribe(301L, emptyList()) {}

        assertEquals(CampaignsViewModel.SubscribeViewState.SubscriptionFailure, idleUntil { fragment.viewModel.subscribeState.value })
        // the service's status, as the next campaign sync brings it
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        assertEquals(false, campaign(301).isSubscribed)
    }

    @Test
    fun campaignsFetchedWithoutTheSubscribedFilterIncludeTheUnjoinedOnes() {
        signIn(server, "100000004712")
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        val all = runBlocking { GetCampaigns(deps().campaignRepository(), Dispatchers.IO).fetch(GetCampaigns.Filter(onlySubscribed = false)) }
        // 303: never joined, and over since yesterday
        assertEquals(true, 303L in all.getOrNull()!!.map { it.id })
    }

    /** Clicks the Compose node under [root] that shows [text] (or the node itself), as an accessibility service would. */
    private fun click(root: android.view.View, text: String, within: (SemanticsNode) -> Boolean = { true }) {
        fun SemanticsNode.shows() = config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == text } == true
        val node = idleUntil { composeNodes(root, layout = true).firstOrNull { n -> n.shows() && generateSequence(n) { it.parent }.any(within) } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Signs in, opens the campaigns tab and taps the button of campaign [id]'s card, scrolled to as a user does; returns the tab's fragment and the subscribe sheet it opens. */
    private fun openSubscribeSheet(id: Long): Pair<CampaignsFragment, android.view.View> {
        signIn(server, "100000004712")
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        val fragment = openInMain<CampaignsFragment>(openTab(Tab.CAMPAIGNS))
        val items = idleUntil { (fragment.viewModel.liveData.value as? ViewState.Loaded)?.data?.listItems?.takeIf { l -> l.any { it is BaseCampaignListItem.LoyaltyCampaignListItem } } }

        fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
            .scrollToPosition(items.indexOfFirst { (it as? BaseCampaignListItem.LoyaltyCampaignListItem)?.summary?.id?.value == id })
        click(fragment.requireView(), fragment.getString(R.string.participate_campaign)) {
            it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "loyalty_campaign_card_$id"
        }
        return fragment to idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView }
    }

    @Test
    fun takingPartOnACampaignsCardJoinsIt() {
        // the card of 302 (not joined): its button opens the sheet, whose box accepts the legal text and whose button joins
        val (fragment, sheet) = openSubscribeSheet(302L)
        val box = idleUntil { composeNodes(sheet, layout = true).firstOrNull { SemanticsProperties.ToggleableState in it.config } }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        click(sheet, fragment.getString(R.string.fragment_campaign_subscribeSheet_positiveButton))

        assertEquals(CampaignsViewModel.SubscribeViewState.Subscribed, idleUntil { fragment.viewModel.subscribeState.value })
        assertEquals(true, "POST /campaign.ws/join" in server.seen())
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        assertEquals(true, campaign(302).isSubscribed)
        // the joined card counts the soaps bought against the three the campaign asks for
        val progress = idleUntil { composeNodes(fragment.requireView(), layout = true).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "loyalty_campaign_card_302__progress_text" } }
        assertEquals(listOf("0 from 3 items"), progress.config[SemanticsProperties.Text].map { it.text })
    }

    @Test
    fun theSubscribeSheetsTermsLinkOpensTheCampaignsParticipationConditions() {
        // the card of 301 (not joined; its legal texts: 501 its participation conditions, 502 its privacy note): its button opens the sheet
        val (fragment, sheet) = openSubscribeSheet(301L)
        // the sheet's text: each of its links is a child node of its own (Compose's link marker), in the order of the text's links
        val said = fragment.getString(R.string.app_android_campaign_subscribe_text)
        val text = idleUntil { composeNodes(sheet, layout = true).firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == said } == true } }
        val shown = text.config[SemanticsProperties.Text].first { it.text == said }
        val terms = fragment.getString(R.string.app_android_legals_terms)
        val index = shown.getLinkAnnotations(0, shown.length).indexOfFirst { said.substring(it.start, it.end) == terms }
        text.children.filter { SemanticsProperties.LinkTestMarker in it.config }[index].config[SemanticsActions.OnClick].action!!.invoke()

        // the legal note that opens is the participation conditions (501), not the privacy note (502)
        val note = idleUntil { fragment.parentFragmentManager.fragments.filterIsInstance<LegalNoteFragment>().lastOrNull() }
        val page = idleUntil { note.view?.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadDataWithBaseURL } }
        assertEquals("Campaign conditions" to "Receipts count from the campaign's first day.",
            (note.viewModel.uiState.value as UiState.Success).data.headline to page.data)
    }

    @Test
    fun tappingACampaignsCardOpensItsDetails() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as a device creates it from the manifest
        signIn(server, "100000004712")
        runBlocking { deps().campaignRepository().fetchCampaigns() }
        val fragment = openInMain<CampaignsFragment>(openTab(Tab.CAMPAIGNS))
        val host = fragment.parentFragmentManager
        val card = idleUntil { composeNodes(fragment.requireView(), layout = true).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "loyalty_campaign_card_301" } }
        card.config[SemanticsActions.OnClick].action!!.invoke()

        val details = idleUntil { host.primaryNavigationFragment as? CampaignDetailFragment }
        idleUntil { de.ralmetra.app.android.ui.system.texts(details.requireView()).takeIf { "Care week" in it } }
    }
}
