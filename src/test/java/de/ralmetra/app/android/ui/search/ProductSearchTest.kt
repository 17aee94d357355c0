package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.ui.home.app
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
 * its products tab counts them.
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
}
