package de.ralmetra.app.android.ui.orderhistory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import org.junit.After
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.purchases.PurchasesFragment
import de.ralmetra.app.android.ui.purchases.PurchasesFragmentDirections
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer
import java.math.BigDecimal
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.storeRemoteConfig
import de.ralmetra.app.android.ui.system.replaceRemoteConfigStore
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.StoredRemoteConfig
import kotlin.time.Clock
import de.ralmetra.app.android.ui.system.composeNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.Assert.assertTrue

/**
 * Order history job against the commerce stand-in: the purchases screen (to_purchases) lists the signed-in customer's
 * online orders with the totals the order history API sums from their lines, newest first; an order's details screen,
 * as the list opens it, shows its products for rebuy; an order the API doesn't know ends in the error state.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() {
            server = AppServer(0).start().pointAppHere()
            // the list's case stores the config its screen reads: the store is this class's own, not one an earlier test left locked
            replaceRemoteConfigStore()
        }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The config stored for the list's case goes: later tests fetch theirs. */
    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    /** [account] of the account stand-in (100000004711 unless named), signed in as the login stores it (with a fresh phantom token), on the purchases screen. */
    private fun openPurchases(account: String = "100000004711"): PurchasesFragment {
        publishSyncManager()
        runBlocking {
            deps().accountDataStorage().setAccount(AccountDto(account, "ah-$account", "cp-$account", "ad-$account"))
            deps().phantomTokenRepository().refresh()
            deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "B", amountSaved = 0f, redeemedCoupons = 0))
        }
        internetOn()
        // the account's cart starts empty (the cases put products into it)
        runBlocking { deps().cartRepository().run { getCart().entries.forEach { deleteCartEntry(it.product.ean, 0) } } }
        return openInMain(MainActivity.createIntentForTab(app, null, R.id.to_purchases))
    }

    private var openedFragment: OrderHistoryDetailsFragment? = null

    private fun openDetails(orderId: String, account: String = "100000004711"): OrderHistoryDetailsViewModel {
        val purchases = openPurchases(account)
        purchases.findNavController().navigate(PurchasesFragmentDirections.toOrderHistoryDetails(orderId))
        val details = idleWithClockUntil { purchases.parentFragmentManager.primaryNavigationFragment as? OrderHistoryDetailsFragment }
        openedFragment = details
        return details.viewModel.also { vm -> vm.viewModelScope.launch { vm.state.collect {} } }
    }

    @Test
    fun ordersAreListedNewestFirstWithTheirSummedTotals() {
        val viewModel = ViewModelProvider(openPurchases())[OrderHistoryViewModel::class.java]
        viewModel.viewModelScope.launch { viewModel.state.collect {} }

        val orders = idleWithClockUntil { viewModel.state.value as? OrderHistoryUiState.Success }.entries

        // O-5002: 3 x 0.95 + 3.95 delivery; O-5001: 2 x 1.95 + 8.95 + 3.95 delivery
        assertEquals(listOf("O-5002" to BigDecimal("6.80"), "O-5001" to BigDecimal("16.80")), orders.map { it.id to it.total.value })
    }

    @Test
    fun theNextPageOfOrdersComesBelowTheOrdersShown() {
        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.let { it.copy(features = it.features.copy(isOrderHistoryEnabled = true)) }))
        // account 100000004712 has eleven orders, one more than the stand-in's page
        val purchases = openPurchases("100000004712")
        val viewModel = ViewModelProvider(purchases)[OrderHistoryViewModel::class.java]
        viewModel.viewModelScope.launch { viewModel.state.collect {} }
        val shown = idleWithClockUntil { (viewModel.state.value as? OrderHistoryUiState.Success)?.takeUnless { it.isLoading } }.entries.map { it.id }

        // scrolled to the list's bottom, the next page loads (unless the first page already reached the bottom on its own)
        val list = idleWithClockUntil { composeNodes(purchases.requireView(), layout = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "order_history_content_list" } }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(shown.size - 1)
        val all = idleWithClockUntil { (viewModel.state.value as? OrderHistoryUiState.Success)?.takeIf { !it.isLoading && it.entries.size == 11 } }.entries.map { it.id }
        assertEquals(shown, all.take(shown.size))
        assertEquals(all.sortedDescending(), all)
    }

    @Test
    fun orderDetailsOfferItsProductsForRebuy() {
        val viewModel = openDetails("O-5001")

        val details = idleWithClockUntil { viewModel.state.value as? OrderHistoryDetailsUiState.Success }.orderDetails

        assertEquals(listOf("Kamille Shampoo 300 ml" to 2, "Windeln Größe 4" to 1), details.productsForRebuy.map { (it as de.ralmetra.app.android.models.orderhistory.RebuyProduct).let { p -> p.name to p.orderedQuantity } })
    }

    @Test
    fun aProcessingOrderWithoutParcelsShowsAProcessingCardNotTheCancelledOne() {
        // account 100000004713's one order, O-7001, is processing and has no parcels yet
        openDetails("O-7001", "100000004713")
        fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)
        val shown = idleWithClockUntil { composeNodes(openedFragment!!.requireView(), layout = true).takeIf { n -> n.any { tag(it) == "order_details_table" } } }

        assertEquals(listOf("Parcel numbers not known yet"), shown.filter { tag(it) == "parcel_summary_PROCESSING" }.map { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } })
        assertTrue(shown.any { tag(it) == "parcel_status_card_PROCESSING" } && shown.none { tag(it) == "cancelled_order_card" })
    }

    @Test
    fun anOrderTheApiDoesNotKnowEndsInTheErrorState() {
        val viewModel = openDetails("O-0000")

        idleWithClockUntil { viewModel.state.value.takeIf { it == OrderHistoryDetailsUiState.Error } }
    }

    @Test
    fun detailsOpenTheOrdersParcelsAndRebuyPutsItsProductsIntoTheCart() {
        val viewModel = openDetails("O-5001")
        val details = idleWithClockUntil { viewModel.state.value as? OrderHistoryDetailsUiState.Success }.orderDetails
        val fragment = openedFragment!!

        // rebuy: all of the order's products go into the cart in the ordered quantities (the screen's composition takes the result)
        resumeComposeDispatcher()
        viewModel.addAllToCart(details.productsForRebuy.map { it as de.ralmetra.app.android.models.orderhistory.RebuyProduct })
        idleWithClockUntil { true.takeIf { "PUT /cart-api/v1/cart/orderEntries" in server.seen() && !viewModel.isAddingAllToCart.value } }
        val cart = runBlocking { deps().cartRepository().getCart() }
        assertEquals(listOf("Kamille Shampoo 300 ml" to 2, "Windeln Größe 4" to 1), cart.entries.map { it.product.name to it.orderAmount })
        // the snackbar that tells so shows its icon beside its text, above the bottom bar's middle button (the customer card)
        fun bar(view: View): Snackbar.SnackbarLayout? = view as? Snackbar.SnackbarLayout
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bar(g.getChildAt(it)) } }
        val snackbar = idleWithClockUntil { bar(fragment.requireActivity().window.decorView)?.takeIf { it.width > 0 && it.translationY == 0f } }
        val snackbarText = snackbar.findViewById<TextView>(R.id.text)!!
        assertTrue(snackbar.findViewById<View>(R.id.icon)!!.right <= snackbarText.left + snackbarText.paddingLeft)
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        val cardButton = fragment.requireActivity().findViewById<View>(R.id.customer_card_fab)!!
        assertTrue(cardButton.isShown && top(snackbar) + snackbar.height <= top(cardButton))

        // the details screen's "view order" action opens the parcels of the order
        OrderHistoryNavigationAction(fragment, 0)("O-5001")
        val parcelsScreen = idleWithClockUntil { fragment.parentFragmentManager.primaryNavigationFragment as? OrderHistoryParcelsFragment }
        val parcels = ViewModelProvider(parcelsScreen)[OrderHistoryParcelsViewModel::class.java].also { vm -> vm.viewModelScope.launch { vm.state.collect {} } }
        val shipped = idleWithClockUntil { parcels.state.value as? OrderHistoryParcelsUiState.Success }.orderParcelDetails.parcels
        assertEquals(listOf("P-5001-1" to listOf("Kamille Shampoo 300 ml"), "P-5001-2" to listOf("Windeln Größe 4")), shipped.map { p -> p.id to p.content.map { it.name } })
        // the summary's last row names the total once
        val total = idleWithClockUntil { composeNodes(parcelsScreen.requireView(), layout = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "summary_total" } }
        assertEquals("Total cost incl. VAT", total.children.first().config[SemanticsProperties.Text].joinToString { it.text })

        // each screen's toolbar stands above its content with the back arrow, which goes back: parcels to details to the list
        fun back(screen: Fragment) {
            val toolbar = screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!
            assertTrue(toolbar.isShown && toolbar.height > 0 && toolbar.bottom <= screen.requireView().findViewById<View>(R.id.fragment_generic_toolbar_compose_compose_view)!!.top)
            assertEquals("Back", toolbar.navigationContentDescription)
            ArrayList<View>().also { toolbar.findViewsWithText(it, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        }
        val screens = fragment.parentFragmentManager
        back(parcelsScreen)
        val detailsAgain = idleWithClockUntil { screens.primaryNavigationFragment as? OrderHistoryDetailsFragment }
        back(detailsAgain)
        idleWithClockUntil { screens.primaryNavigationFragment as? PurchasesFragment }
    }

    /**
     * The order screens with the design system's order-history cards: the list shows each order as a card (its date,
     * total and parcels' status), and the card tapped opens the order's details with the parcels' status cards, the
     * order details card and its table, the delivery card and the products offered for rebuy.
     */
    @Test
    fun theListShowsEachOrderAsACardThatOpensItsDetails() {
        // the screen reads its features once, from the stored config (an earlier test's may be stored): online orders on
        storeRemoteConfig(app, StoredRemoteConfig(Clock.System.now(), RemoteConfig.defaults.let { it.copy(features = it.features.copy(isOrderHistoryEnabled = true)) }))
        val purchases = openPurchases()
        fun tag(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.TestTag)
        fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }
        val list = idleWithClockUntil { composeNodes(purchases.requireView(), layout = true).takeIf { n -> n.count { tag(it)?.startsWith("order_card_O-") == true } == 2 } }
        val cards = list.filter { tag(it)?.startsWith("order_card_O-") == true }
        assertEquals(listOf("order_card_O-5002", "order_card_O-5001"), cards.map(::tag))
        assertEquals(listOf("6.80 €", "16.80 €"), list.filter { tag(it) == "order_card_total" }.map(::text))

        cards[1].config[SemanticsActions.OnClick].action!!.invoke()
        val details = idleWithClockUntil { purchases.parentFragmentManager.primaryNavigationFragment as? OrderHistoryDetailsFragment }
        val shown = idleWithClockUntil { composeNodes(details.requireView(), layout = true).takeIf { n -> n.any { tag(it) == "order_details_table" } } }
        assertTrue(shown.mapNotNull(::tag).containsAll(listOf("parcel_status_cards", "order_details", "delivery_info", "view_order_button")))
        // the order's two delivered parcels: "Parcel numbers" once, before both numbers
        assertEquals(listOf("Parcel numbers: TR5001 and TR5003"), shown.filter { tag(it) == "parcel_summary_DELIVERED" }.map(::text))
        assertEquals(listOf("Kamille Shampoo 300 ml", "Windeln Größe 4"), shown.filter { tag(it) == "rebuy_product_card_name" }.map(::text))

        // the diapers go on the shopping list, the shampoo into the cart: only the shampoo's card says "In cart"
        fun label(node: SemanticsNode): String = text(node) + node.children.joinToString("") { label(it) }
        fun buttons(tag: String) = composeNodes(details.requireView(), layout = true).filter { tag(it) == tag }
        buttons("rebuy_product_card_list_button")[1].config[SemanticsActions.OnClick].action!!.invoke()
        idleWithClockUntil { buttons("rebuy_product_card_list_button").map(::label).takeIf { it == listOf("Add to shopping list", "Remove from shopping list") } }
        buttons("rebuy_product_card_cart_button")[0].config[SemanticsActions.OnClick].action!!.invoke()
        idleWithClockUntil { buttons("rebuy_product_card_cart_button").map(::label).takeIf { it == listOf("In cart", "Add to cart") } }
    }
}
