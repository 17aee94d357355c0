package de.ralmetra.app.android.ui.search

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.product.AddToCartView
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.ui.product.ProductDetailsFragment
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.views
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Search job against the commerce stand-in: the suggestions the search screen offers are the catalogue's terms that
 * hold what is typed; a submitted query's result screen shows the products the search service found for it, and
 * its products tab counts them; the results' and the details' add-to-cart buttons put the products into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class ProductSearchTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun suggestionsAreTheCatalogueTermsHoldingWhatIsTyped() {
        val fragment = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, de.ralmetra.app.android.R.id.to_search))

        fragment.viewModel.updateSuggestions("shamp")

        val state = idleUntil { fragment.viewModel.suggestionsResults.value?.takeIf { it.suggestions.isNotEmpty() || it.isFailure } }
        assertEquals(listOf("Kamille Shampoo 300 ml", "Repair Shampoo 250 ml"), state.suggestions.map { it.value })
    }

    @Test
    fun submittedQueryShowsTheProductsFoundBesideTheCoupons() {
        val search = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, de.ralmetra.app.android.R.id.to_search))

        // The coupon side answers first, with no coupon for the query: the screen stays for the products.
        search.navigateToSearchResult("shampoo")

        val result = idleUntil { search.parentFragmentManager.primaryNavigationFragment as? SearchResultFragment }
        val products = idleUntil { (result.viewModel.productSearchResultViewModel.uiStateLiveData.value as? UiState.Success<SearchResultItem, Unit>)?.data }
        assertEquals(listOf("Kamille Shampoo 300 ml", "Repair Shampoo 250 ml"), (products as SearchResultItem.Products).result.products.map { it.name })
        assertEquals(2, idleUntil { result.viewModel.searchResult.value?.let { (it as? UiState.Success<SearchResultModel, SearchResultViewModel.Error>)?.data?.numberOfItems } })
        // The products tab's label counts them once both sides have answered.
        assertEquals("Products (2)", idleUntil { result.binding?.tabLayout?.getTabAt(Tab.PRODUCTS.ordinal)?.text?.toString()?.takeIf { "…" !in it } })
    }

    @Test
    fun productsAddedFromTheResultsAndFromTheDetailsAreInTheCart() {
        signInAs4711()
        internetOn()
        val search = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, R.id.to_search))
        search.navigateToSearchResult("shampoo")
        val result = idleUntil { search.parentFragmentManager.primaryNavigationFragment as? SearchResultFragment }
        // the rows' cart controls, as the results list them: Kamille, then Repair (a tap at a time, as a user's pauses)
        val rows = idleWithClockUntil { views(result.requireView()).filterIsInstance<AddToCartView>().takeIf { it.size == 2 } }
        fun tap(view: View?) { view!!.performClick(); repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        tap(rows[0].findViewById<View>(R.id.increaseButton))
        tap(rows[0].findViewById<View>(R.id.add_button))
        tap(rows[1].findViewById<View>(R.id.add_button))

        // Kamille's row opens its details, which add one more
        tap(generateSequence(rows[0] as View) { it.parent as? View }.first { it.parent is RecyclerView })
        val details = idleWithClockUntil { search.parentFragmentManager.primaryNavigationFragment as? ProductDetailsFragment }
        val shown = idleWithClockUntil { (ViewModelProvider(details)[ProductDetailsViewModel::class.java].state.value as? UiState.Success)?.data }
        assertEquals("1.95 €", (shown.productPriceModel as ProductPriceModel.Shown).price)
        tap(idleWithClockUntil { views(details.requireView()).filterIsInstance<AddToCartView>().firstOrNull { it.isShown } }.findViewById<View>(R.id.add_button))

        // (read off the main thread, which the cart's queue may still need)
        fun cart() = CoroutineScope(Dispatchers.IO).async { deps().cartRepository().getCart() }.let { runBlocking { idleWithClockUntil { it.takeIf { it.isCompleted } }.await() } }
        val cart = idleWithClockUntil { cart().takeIf { it.entries.sumOf { e -> e.orderAmount } == 4 } }
        assertEquals(listOf("Kamille Shampoo 300 ml" to 3, "Repair Shampoo 250 ml" to 1), cart.entries.map { it.product.name to it.orderAmount })
        // 3 x 1.95 + 3.45, plus delivery below the 20 € of free shipping
        assertEquals("9,30 €" to "13,25 €", cart.subTotal.formattedValue to cart.total.formattedValue)
    }

}
