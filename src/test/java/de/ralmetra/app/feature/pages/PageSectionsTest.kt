package de.ralmetra.app.feature.pages

import android.os.Looper
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.campaign.CampaignDetailFragment
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.profile.address.EditAddressActivity
import de.ralmetra.app.android.ui.system.composeNodes
import de.ralmetra.app.android.ui.system.screenRect
import de.ralmetra.app.android.ui.system.texts
import de.ralmetra.app.android.ui.system.views
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.lottery.joinLottery77
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.page.PageFragment
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.feature.pages.ui.PageUiState
import de.ralmetra.app.feature.pages.ui.PageViewModel
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.servers.app.AppServer

/**
 * The CMS page's sections (PagesFactory over page.ws): a page opened with to_page builds each kind of section the page
 * service sends, with the coupons, products and campaigns the sections name.
 */
@RunWith(RobolectricTestRunner::class)
class PageSectionsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    /**
     * Opens [page] on the main screen with the Choreographer paused (the page's images shimmer while they load, an
     * endless animation: frames come only as the clock moves on) and hands [check] the page, its view model and its
     * sections once [count] of them resolved; the screen goes before the frames run again.
     */
    private fun onLoadedPage(page: String, count: Int, check: PageFragment.(PageViewModel, List<Any>) -> Unit) {
        ShadowChoreographer.setPaused(true)
        publishSyncManager()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntentForTab(app, null, R.id.to_page).putExtra("page", page)).setup()
        var content: List<Any>? = null
        val scope = MainScope()
        try {
            val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val fragment = idleWithClockUntil { host.childFragmentManager.primaryNavigationFragment as? PageFragment }
            val model = fragment.viewModel
            scope.launch { model.uiState.collect { content = (it as? PageUiState.Success)?.page?.content } }
            fragment.check(model, idleWithClockUntil { content?.takeIf { it.size == count } })
        } finally {
            scope.cancel()
            main.pause().stop().destroy()
            ShadowChoreographer.setPaused(false)
            resumeComposeDispatcher()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aPageShowsEachKindOfSectionThatPageWsServes() {
        storeCoupons(couponDto("c-102", "2400000001026", "2 für 1"))
        signInAs4711()

        // the page's products (commerce search), coupons (stored) and highlighted campaigns (campaign sync) resolve one by one
        onLoadedPage("/pflege", 9) { model, content ->
            assertEquals(listOf("Stage", "TeaserWithText", "Accordion", "CouponCarousel", "ProductCarousel", "LoyaltyCampaignCarousel",
                "NavigationPillCarousel", "RichMediaCarousel", "SimpleBanner"), content.map { it::class.simpleName })
            assertEquals("Pflege im Winter", (content[0] as PageComponent.Stage).headline)
            assertEquals(listOf("c-102"), (content[3] as PageComponent.CouponCarousel).coupons.map { it.id })
            assertEquals(listOf("Handcreme Intensiv"), (content[4] as PageComponent.ProductCarousel).products.map { it.name })
            assertEquals(listOf(301L), (content[5] as PageComponent.LoyaltyCampaignCarousel).campaigns.map { it.id.value })

            // a product card's shopping-list action puts the product on the current list
            model.addToShoppingList((content[4] as PageComponent.ProductCarousel).products.first())
            val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
            idleWithClockUntil { runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Handcreme Intensiv"), runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }.map { it.title })
        }
    }

    /** The product card's plus raises the amount that its cart button puts into the cart. */
    @Test
    fun aProductCardsPlusRaisesTheAmountItsCartButtonAdds() {
        signInAs4711()
        onLoadedPage("/pflege", 8) { model, _ ->
            tap(requireView()) { it.config.getOrNull(SemanticsProperties.TestTag) == "amount_picker_increase_button" }
            tap(requireView()) { it.config.getOrNull(SemanticsProperties.TestTag) == "product_card_add_to_cart" }

            idleWithClockUntil { true.takeIf { "PUT /cart-api/v1/cart/orderEntries" in server.seen() && model.cartState.value.isEmpty() } }
            assertEquals(listOf("Handcreme Intensiv" to 2), runBlocking { deps().cartRepository().getCart() }.entries.map { it.product.name to it.orderAmount })
        }
    }

    @Test
    fun aJoinedLotteryShowsInThePagesCollectionCampaignCarousel() {
        // the lottery coupon lottery-77 (a Lego-type lottery) goes into the wallet when the account joins
        joinLottery77(server)
        runBlocking { deps().phantomTokenRepository().refresh() }

        // the account's personalised content names lottery-77 for the page's collection campaigns
        onLoadedPage("/lotterie", 1) { _, content ->
            assertEquals(listOf("lottery-77"), (content.single() as PageComponent.CollectionCampaignCarousel).campaigns.map { it.id })
        }
    }

    /** Taps the node under [root] that [match] picks (or the clickable node it lies in), once laid out. */
    private fun tap(root: android.view.View, match: (SemanticsNode) -> Boolean) {
        val node = idleWithClockUntil { composeNodes(root, layout = true).firstOrNull(match) }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Signs in as Ada through the login, her profile synced (the campaign details and the address form read it). */
    private fun signInAsAda() {
        deps().accountManager().login("ada@example.org", "Sonne-2026").blockingGet()
        deps().profileManager().syncOnTrigger(Trigger.Undefined).blockingFirst()
    }

    private fun SemanticsNode.inCard(id: Long) = generateSequence(this) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "loyalty_campaign_card_$id" }

    /** A tap on the card of the page's campaign carousel opens that campaign's details, as the campaigns list's card does. */
    @Test
    fun tappingThePagesCampaignCardOpensItsDetails() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // as a device creates it from the manifest
        signInAsAda()
        onLoadedPage("/pflege", 8) { _, _ ->
            val host = parentFragmentManager
            tap(requireView()) { it.config.getOrNull(SemanticsProperties.TestTag) == "loyalty_campaign_card_301" }

            val details = idleWithClockUntil { host.primaryNavigationFragment as? CampaignDetailFragment }
            idleWithClockUntil<List<String>> { texts(details.requireView()).takeIf { "Care week" in it } }
        }
    }

    /** The card's address action (run as its participation sheet is closed) opens the address form with the stored address; a changed one is saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the app's start (build/start.sh) draws: the stored QR code is decoded natively
    fun thePagesAddressActionEditsTheStoredAddressAndSavesIt() {
        // the providers that a device creates from the manifest
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        signInAsAda()
        // the wallet as the main screen's sync brings it: the customer card's QR code is stored, which the form's dependencies read
        deps().walletManager().runSync(true, SyncSource.AndroidLifecycle).blockingAwait()
        idleWithClockUntil { java.io.File(app.filesDir, "qr_code.png").takeIf { it.exists() } }
        onLoadedPage("/pflege", 8) { _, _ ->
            val participate = getString(R.string.participate_campaign)
            tap(requireView()) { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == participate } == true && node.inCard(301) }
            val sheet = idleWithClockUntil { ShadowDialog.getLatestDialog() as? ComponentDialog }
            sheet.onBackPressedDispatcher.onBackPressed()

            // the address form (after the privacy policy, which the main screen asks Ada to accept)
            val started = idleWithClockUntil { shadowOf(requireActivity()).nextStartedActivity?.takeIf { it.component?.className == EditAddressActivity::class.java.name } }
            val form = Robolectric.buildActivity(EditAddressActivity::class.java, started).setup()
            fun field(id: Int) = form.get().requireViewById<TextInputLayout>(id).editText!!
            // first name, last name, street, house number, addition, postcode, city (the binding's own fields)
            val fields = listOf(R.id.input_layout_third1, R.id.input_layout_fifth, R.id.input_layout_sixth1, R.id.input_layout_fourth1, R.id.input_layout_first1, R.id.input_layout_seventh1, R.id.input_layout_second1)
            idleWithClockUntil { field(R.id.input_layout_sixth1).text.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Ada", "Lind", "Ring", "1", "", "50667", "Köln"), fields.map { field(it).text.toString() })
            // one form: nothing shows below its Save button
            val save = form.get().requireViewById<android.view.View>(R.id.save_button)
            val content = form.get().requireViewById<android.view.View>(R.id.toolbar).parent as android.view.View
            assertEquals(emptyList<Int>(), views(content).filter { it.isShown && it.height > 0 && screenRect(it).top >= screenRect(save).bottom }.map { it.id })

            field(R.id.input_layout_sixth1).setText("Domstraße")
            save.performClick()
            idleWithClockUntil { true.takeIf { form.get().isFinishing } }
            form.pause().stop().destroy()
            assertEquals("PUT /account.ws/accounts/100000004711", server.seen().last { it.startsWith("PUT") })
            // the stand-in's profile, as the service answered the save
            val saved = idleWithClockUntil { deps().profileManager().getUserProfileAsync().blockingGet()?.billingAddresses?.firstOrNull()?.takeIf { it.street == "Domstraße" } }
            assertEquals(listOf("Domstraße", "1", "50667"), listOf(saved.street, saved.houseNumber, saved.zipCode))
        }
    }
}
