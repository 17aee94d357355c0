package de.ralmetra.app.android.ui.cart

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.databinding.FragmentCheckoutLoginBinding
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.views

/**
 * Cart job against the commerce stand-in: the cart screen (to_cart) of a signed-in customer, whose phantom token the
 * app fetches from the account stand-in, shows the lines put into the cart and the totals the cart API sums from them;
 * changing a line's quantity and removing a line on the screen change the sums. A voucher the cart API refuses shows
 * the API's message at the voucher input.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private var cartFragment: CartFragment? = null

    /** Signs in account 100000004711 of the account stand-in as the login stores it, fills its cart and opens the cart screen. */
    private fun openCart(vararg lines: Pair<String, Int>, accountType: String = "B"): CartViewModel {
        publishSyncManager() // the start creates the sync components; the phantom token's one hands its token to the cart's calls
        runBlocking {
            deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
            deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = accountType, amountSaved = 0f, redeemedCoupons = 0))
            lines.forEach { (ean, quantity) -> deps().cartRepository().createCartEntry(ean, quantity) }
        }
        internetOn()
        val fragment = openInMain<CartFragment>(MainActivity.createIntentForTab(app, null, R.id.to_cart))
        cartFragment = fragment
        return ViewModelProvider(fragment)[CartViewModel::class.java]
    }

    private fun CartViewModel.filled(check: (CartUiModel.Filled) -> Boolean = { true }) =
        idleWithClockUntil { ((uiState.value as? UiState.Success)?.data as? CartUiModel.Filled)?.takeIf(check) }

    private fun CartUiModel.Filled.entries() = listItems.filterIsInstance<CartUiModel.CartListItem.CartEntryModel>()

    @Test
    fun cartShowsItsLinesAndTheSumsAsQuantitiesChangeAndLinesGo() {
        val viewModel = openCart("4066447000011" to 2, "4066447000035" to 3)

        val cart = viewModel.filled()
        assertEquals(listOf("Kamille Shampoo 300 ml" to 2, "Zahncreme Minze 75 ml" to 3), cart.entries().map { it.name to it.quantity })
        // 2 x 1.95 + 3 x 0.95, plus delivery below the 20 € of free shipping
        assertEquals("6,75 €" to "10,70 €", cart.summary.subTotal to cart.summary.total)
        // the summary (as wide as the list) shows its delivery row, named for the home delivery the cart ships as
        val list = cartFragment!!.mBinding.cartList
        list.scrollToPosition((list.adapter as CartAdapter).items.indexOfFirst { it is CartUiModel.CartListItem.SummaryModel })
        val shipping = idleWithClockUntil { views(list).filterIsInstance<CartSummaryView>().firstOrNull()?.binding?.shippingCostRow?.takeIf { it.isShown && it.width > 0 } }
        assertEquals(listOf("Shipping", "3,95 €"), de.ralmetra.app.android.ui.system.texts(shipping))
        list.scrollToPosition(0)
        // the checkout row stands above the main screen's bottom navigation, not under it
        val checkout = cartFragment!!.mBinding.cartButtonCheckout
        val bar = cartFragment!!.requireActivity().findViewById<android.view.View>(R.id.bottom_navigation)!!
        fun top(view: android.view.View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertEquals(true, checkout.isShown && bar.height > 0 && top(checkout) + checkout.height <= top(bar))
        // the title on the purple bar is light
        assertTrue(android.graphics.Color.luminance(cartFragment!!.mBinding.cartToolbar.title.currentTextColor) > 0.5f)

        // the first line's + sends its new quantity (the picker hands its listener the old and the new amount)
        idleWithClockUntil { views(cartFragment!!.mBinding.cartList).firstOrNull { it.id == R.id.increaseButton } }.performClick()
        assertEquals("8,70 €", viewModel.filled { it.entries().first().quantity == 3 }.summary.subTotal)

        viewModel.onUpdateEntry(5, cart.entries().first())
        val changed = viewModel.filled { it.entries().first().quantity == 5 }
        assertEquals("12,60 €", changed.summary.subTotal)
        // below the 20 € the shipping row's free-delivery line shows the progress towards free delivery
        freeDeliveryProgress(shown = true)

        // ten of the first line lift the cart over the 20 €: delivery is free, no progress left to show
        viewModel.onUpdateEntry(10, changed.entries().first())
        val free = viewModel.filled { it.entries().first().quantity == 10 }
        assertEquals("22,35 €", free.summary.subTotal)
        freeDeliveryProgress(shown = false)

        viewModel.onDeleteEntry(free.entries().first())
        val left = viewModel.filled { it.entries().size == 1 }
        assertEquals(listOf("Zahncreme Minze 75 ml"), left.entries().map { it.name })
        assertEquals("2,85 €", left.summary.subTotal)
    }

    @Test
    fun aRefusedVoucherShowsTheCartApisMessage() {
        val viewModel = openCart("4066447000059" to 1)
        viewModel.filled()
        // the voucher field starts empty
        val list = cartFragment!!.mBinding.cartList
        list.scrollToPosition((list.adapter as CartAdapter).items.indexOfFirst { it is CartUiModel.CartListItem.CartVouchersUiModel })
        assertEquals("", idleWithClockUntil { views(list).filterIsInstance<CartVouchersView>().firstOrNull() }.binding.edittextInput.text.toString())

        viewModel.onRedeemVoucher("kein code")

        val input = viewModel.filled { it.vouchers.inputState.errorMessage != null }.vouchers.inputState
        assertEquals("kein code" to "Der Gutscheincode kein code ist ungültig.", input.input to input.errorMessage.toString())
    }

    @Test
    fun anAcceptedVoucherIsListedUntilItIsRemoved() {
        val viewModel = openCart("4066447000059" to 1)
        viewModel.filled()

        viewModel.onRedeemVoucher("FRUEHLING10")
        val redeemed = viewModel.filled { it.vouchers.vouchers.isNotEmpty() }.vouchers
        assertEquals(listOf("FRUEHLING10"), redeemed.vouchers.map { it.code })
        assertEquals(null, redeemed.inputState.errorMessage)

        viewModel.onRemoveVoucher(redeemed.vouchers.single())
        val left = viewModel.filled { it.vouchers.vouchers.isEmpty() }.vouchers
        assertEquals(null, left.inputState.errorMessage)
    }

    @Test
    fun checkoutHandsTheShopsCheckoutPageTheAccountsWebCheckoutToken() {
        val viewModel = openCart("4066447000042" to 1)
        viewModel.filled()
        val cart = cartFragment!!
        cart.mBinding.cartButtonCheckout.performClick()

        val checkout = idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment as? CheckoutFragment }
        val web = shadowOf(idleWithClockUntil { views(checkout.requireView()).filterIsInstance<android.webkit.WebView>().firstOrNull()?.takeIf { shadowOf(it).lastLoadedUrl != null } })
        // the shop's checkout page of the remote config, opened with the token the account service issued for the phantom token
        assertEquals("https://www.shop.example/.rest/sso/app", web.lastLoadedUrl)
        assertEquals(true, web.lastAdditionalHttpHeaders["X-Access-Token"]?.isNotEmpty())
        assertEquals(true, "POST /account.ws/accounts/webcheckout/token" in server.seen())
        // the page's imprint and privacy links: the privacy statement the app synced; the imprint, which the service has
        // none of, the text the app bundles
        runBlocking { deps().legalNoteManager().fetchAndSaveLegalNotes("374", Trigger.Undefined) }
        listOf("IMPRINT" to "<h1>Impressum</h1>", "DATAPRIVACY" to "Wir verarbeiten Ihre Daten nur für das Kundenprogramm.").forEach { (link, text) ->
            (web.getJavascriptInterface("Android") as RalmetraJsBridge).notifyApp("""{"eventType":"CheckoutOpenLegal","value":"$link"}""")
            val note = idleWithClockUntil { cart.parentFragmentManager.fragments.filterIsInstance<LegalNoteFragment>().lastOrNull()?.view?.findViewById<android.webkit.WebView>(R.id.webView)?.let { w: android.webkit.WebView -> shadowOf(w).lastLoadDataWithBaseURL }?.takeIf { text in it.data } }
            assertEquals(true, text in note.data)
            cart.parentFragmentManager.fragments.filterIsInstance<LegalNoteFragment>().forEach { it.dismissNow() }
        }
        // the other tests find the account's cart as they left it
        runBlocking { deps().cartRepository().deleteCartEntry("4066447000042", 0) }
    }

    @Test
    fun aGuestsCheckoutAsksForTheLoginAndGoesOnAsGuest() {
        val viewModel = openCart("4066447000042" to 1, accountType = "A")
        viewModel.filled()
        val cart = cartFragment!!
        try {
            // the bottom checkout button asks for the login as the summary's does
            cart.mBinding.cartButtonCheckout.performClick()
            idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment as? CheckoutLoginFragment }.findNavController().popBackStack()
            idleWithClockUntil { cart.takeIf { it.parentFragmentManager.primaryNavigationFragment === it && it.view != null } }
            viewModel.filled()
            // the summary row below the lines holds the checkout button that knows an anonymous customer
            val list = cart.mBinding.cartList
            list.scrollToPosition((list.adapter as CartAdapter).items.indexOfFirst { it is CartUiModel.CartListItem.SummaryModel })
            val summary = idleWithClockUntil { views(cart.requireView()).filterIsInstance<CartSummaryView>().firstOrNull() }
            summary.findViewById<android.view.View>(R.id.button)!!.performClick()

            // the checkout login (to_login), with the guest button the cart asks for
            val login = idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment as? CheckoutLoginFragment }
            val binding = FragmentCheckoutLoginBinding.bind(login.requireView())
            assertEquals(true, binding.guestButton.isShown)
            binding.loginButton.performClick()
            // (the main screen may have started others before, e.g. the privacy policy)
            val started = idleWithClockUntil { generateSequence { shadowOf(login.requireActivity()).nextStartedActivity }.firstOrNull { it.component?.className == LoginActivity::class.java.name } }
            assertEquals(OpenScreenReminder.CHECKOUT, started.getSerializableExtra("openScreenReminder"))

            binding.guestButton.performClick()
            idleWithClockUntil { login.parentFragmentManager.primaryNavigationFragment as? CheckoutFragment }
        } finally {
            runBlocking { deps().cartRepository().deleteCartEntry("4066447000042", 0) }
        }
    }

    @Test
    fun anOrdinaryLineShowsItsTotalPrice() {
        val viewModel = openCart("4066447000028" to 2)
        try {
            viewModel.filled()
            val list = cartFragment!!.mBinding.cartList
            val position = (list.adapter as CartAdapter).items.indexOfFirst { it is CartUiModel.CartListItem.CartEntryModel && it.ean == "4066447000028" }
            list.scrollToPosition(position)
            val row = idleWithClockUntil { list.findViewHolderForAdapterPosition(position)?.itemView }
            // not a free gift: 2 x 3,45 €
            assertEquals("6,90 €", row.findViewById<android.widget.TextView>(R.id.total_price)!!.text.toString())
        } finally {
            runBlocking { deps().cartRepository().deleteCartEntry("4066447000028", 0) }
        }
    }

    @Test
    fun aLinesChangesAreTrackedByTheAmountThatWent() {
        val viewModel = openCart("4066447000066" to 5)
        val tracked = Collections.synchronizedList(mutableListOf<Pair<Any?, Any?>>())
        val scope = CoroutineScope(Dispatchers.Unconfined)
        var deleted = false
        try {
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                cartFragment!!.tracking.eventFlow!!.filterIsInstance<DorsalinTrackingEvent>().collect { e ->
                    if (e.name == "cart_update" && e.parameters["item_ean"] == "4066447000066") tracked += e.parameters["action"] to e.parameters["quantity"]
                }
            }
            fun line(cart: CartUiModel.Filled) = cart.entries().firstOrNull { it.ean == "4066447000066" }
            // 5 lowered to 3: two went
            viewModel.onUpdateEntry(3, line(viewModel.filled())!!)
            val lowered = line(viewModel.filled { line(it)?.quantity == 3 })!!
            idleWithClockUntil { tracked.firstOrNull() }
            // removing the line takes its three
            viewModel.onDeleteEntry(lowered)
            deleted = true
            idleWithClockUntil { tracked.takeIf { it.size == 2 } }
            assertEquals(listOf("remove_from_cart" to "2", "remove_from_cart" to "3"), tracked.toList())
        } finally {
            scope.cancel()
            // the line is gone once the test deleted it
            if (!deleted) runBlocking { deps().cartRepository().deleteCartEntry("4066447000066", 0) }
        }
    }

    @Test
    fun aCheckoutPageMessageThatIsNoEventIsDropped() {
        val viewModel = openCart("4066447000042" to 1)
        try {
            viewModel.filled()
            val cart = cartFragment!!
            cart.mBinding.cartButtonCheckout.performClick()
            val checkout = idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment as? CheckoutFragment }
            val web = shadowOf(idleWithClockUntil { views(checkout.requireView()).filterIsInstance<android.webkit.WebView>().firstOrNull()?.takeIf { shadowOf(it).lastLoadedUrl != null } })
            // what the page sends that is no JSON, or has no event type, is dropped; the checkout stays
            (web.getJavascriptInterface("Android") as RalmetraJsBridge).notifyApp("not json")
            (web.getJavascriptInterface("Android") as RalmetraJsBridge).notifyApp("""{"value":"IMPRINT"}""")
            assertEquals(checkout, idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment })
        } finally {
            runBlocking { deps().cartRepository().deleteCartEntry("4066447000042", 0) }
        }
    }

    /** The cart's shipping row (scrolled to, as a user does) once its free-delivery line shows its progress or not. */
    private fun freeDeliveryProgress(shown: Boolean) {
        val list = cartFragment!!.mBinding.cartList
        list.scrollToPosition((list.adapter as CartAdapter).items.indexOfFirst { it is CartUiModel.CartListItem.CartShippingInformationModel })
        idleWithClockUntil {
            views(list).filterIsInstance<CartShippingInformationView>().firstOrNull()
                ?.findViewById<android.view.View>(R.id.shipping_information_free_shipping_item)
                ?.takeIf { it.isShown && it.findViewById<android.view.View>(R.id.shipping_information_item_progress)?.isShown == shown }
        }
    }

}
