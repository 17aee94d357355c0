/*
 * Stores an account, a profile and one cart entry, opens the cart tab, and moves on to checkout.
 * It then calls the checkout web view's JavaScript interface the way page script would, with an
 * open-internally event, and checks that a resumed browser sheet loaded that URL. Each step waits
 * with idleWithClockUntil because the cart state, the checkout fragment and the page load arrive
 * asynchronously. The @After removes the same article number from the cart and clears the account,
 * so neither stays in storage for the next test.
 */
package de.ralmetra.app.android.ui.main

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.cart.CartFragment
import de.ralmetra.app.android.ui.cart.CartUiModel
import de.ralmetra.app.android.ui.cart.CartViewModel
import de.ralmetra.app.android.ui.cart.CheckoutFragment
import de.ralmetra.app.android.ui.cart.RalmetraJsBridge
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.shared.BrowserInSheetFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.views
import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.UserProfileDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/**
 * The in-app browser sheet as the app opens it: the shop's checkout page asks the app (its JS bridge "Android") to
 * open a link inside the app, and the checkout shows it in the browser sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserSheetTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun emptyTheCart() = runBlocking<Unit> {
        deps().cartRepository().deleteCartEntry("4066447000042", 0)
        deps().accountManager().clearAccount()
    }


    @Test
    fun aLinkTheCheckoutOpensInsideTheAppShowsInTheBrowserSheet() {
        publishSyncManager()
        runBlocking {
            // The account and profile are written straight to storage, so no sign-in request is
            // needed before the cart opens.
            deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711"))
            deps().profileDataStorage().syncWithDatabase(UserProfileDto(accountType = "B", amountSaved = 0f, redeemedCoupons = 0))
            deps().cartRepository().createCartEntry("4066447000042", 1)
        }
        internetOn()
        // createIntentForTab with R.id.to_cart opens the main screen on the cart, and openInMain
        // hands back that fragment.
        val cart = openInMain<CartFragment>(MainActivity.createIntentForTab(app, null, R.id.to_cart))
        val cartModel = ViewModelProvider(cart)[CartViewModel::class.java]
        // Checkout is only clicked once the cart state is Success with a Filled model, i.e. once
        // the entry stored above has been loaded.
        idleWithClockUntil { (cartModel.uiState.value as? UiState.Success)?.data as? CartUiModel.Filled }
        cart.mBinding.cartButtonCheckout.performClick()
        // The checkout becomes the primary navigation fragment of the same fragment manager that
        // holds the cart.
        val checkout = idleWithClockUntil { cart.parentFragmentManager.primaryNavigationFragment as? CheckoutFragment }
        // The wait lasts until a WebView inside the checkout has loaded a URL, by which time its
        // JavaScript interfaces are registered.
        val page = idleWithClockUntil { views(checkout.requireView()).filterIsInstance<WebView>().firstOrNull()?.takeIf { shadowOf(it).lastLoadedUrl != null } }

        // the page's script calls the bridge (WebView calls it on a thread of its own)
        val bridge = shadowOf(page).getJavascriptInterface("Android") as RalmetraJsBridge
        // join makes the bridge call finish before the main looper is idled, so any work it posts
        // is already queued for idleWithClockUntil to run.
        Thread { bridge.notifyApp("""{"eventType":"CheckoutOpenURLInternal","value":"https://www.shop.example/agb"}""") }.apply { start(); join() }

        // Only a resumed sheet is taken, so its web view has been set up and given the URL before
        // it is checked.
        val sheet = idleWithClockUntil { checkout.parentFragmentManager.fragments.filterIsInstance<BrowserInSheetFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals("https://www.shop.example/agb", shadowOf(sheet.binding.webView).lastLoadedUrl)
    }
}
