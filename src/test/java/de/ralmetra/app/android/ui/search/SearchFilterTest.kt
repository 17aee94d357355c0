package de.ralmetra.app.android.ui.search

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.search.filter.ProductsFilterDialogFragment
import de.ralmetra.app.android.ui.search.filter.ProductsFilterFacetFragment
import de.ralmetra.app.android.ui.search.filter.ProductsFilterRootFragment
import de.ralmetra.app.android.ui.search.filter.ProductsFilterSortingFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.servers.app.AppServer

/**
 * Search filter and sorting against the commerce stand-in: the products tab's filter button opens the filter dialog;
 * a sorting picked on its sorting page orders the search result screen's products. The coupons tab shows the stored
 * coupons whose text holds the query.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFilterTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun products(result: SearchResultFragment) =
        (result.viewModel.productSearchResultViewModel.uiStateLiveData.value as? UiState.Success<SearchResultItem, Unit>)
            ?.data?.let { (it as SearchResultItem.Products).result.products.map { p -> p.name } }

    private inline fun <reified F : Fragment> shownIn(host: Fragment): F =
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment as? F }

    /** The rows the filter page [page] shows (its RecyclerView's children), found by a text they show. */
    private fun row(page: Fragment, text: String): View = idleUntil {
        val list: RecyclerView = page.requireView().findViewById(R.id.recycler_view)
            ?: page.requireView().findViewById(R.id.fragment_products_filter_sub_view_recycler_view)!!
        (0 until list.childCount).map(list::getChildAt).firstOrNull { text in texts(it) }
    }

    /** Taps [button] as a finger does (the filter rows act only on a pressed button's change, 250 ms later). */
    private fun tap(button: CompoundButton) {
        button.isPressed = true
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** The search result screen of "shampoo" and the filter dialog its products tab's filter button opens. */
    private fun openFilter(): Pair<SearchResultFragment, ProductsFilterDialogFragment> {
        val search = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, R.id.to_search))
        search.navigateToSearchResult("shampoo")
        val result = idleUntil { search.parentFragmentManager.primaryNavigationFragment as? SearchResultFragment }
        assertEquals(listOf("Kamille Shampoo 300 ml", "Repair Shampoo 250 ml"), idleUntil { products(result) })

        val tab = idleUntil { result.childFragmentManager.fragments.filterIsInstance<ProductSearchResultTabFragment>().firstOrNull() }
        idleUntil { tab.view?.findViewById<View>(R.id.filter_button)?.takeIf { it.isShown } }.performClick()
        return result to idleUntil { result.parentFragmentManager.fragments.filterIsInstance<ProductsFilterDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun aSortingPickedInTheFilterOrdersTheResults() {
        val (result, dialog) = openFilter()

        // The sorting page: the highest price first.
        row(shownIn<ProductsFilterRootFragment>(dialog), app.getString(R.string.title_view_products_facet_sorting)).performClick()
        tap(row(shownIn<ProductsFilterSortingFragment>(dialog), "Preis absteigend").findViewById(R.id.component_search_filter_radiobutton)!!)
        assertEquals(listOf("Repair Shampoo 250 ml", "Kamille Shampoo 300 ml"), idleUntil { products(result)?.takeIf { it.first().startsWith("Repair") } })
    }

    @Test
    fun aBrandPickedOnItsFacetPageNarrowsTheResults() {
        val (result, dialog) = openFilter()

        row(shownIn<ProductsFilterRootFragment>(dialog), "Marke").performClick()
        tap(row(shownIn<ProductsFilterFacetFragment>(dialog), "Veloria").findViewById(R.id.component_search_filter_checkbox)!!)
        assertEquals(listOf("Repair Shampoo 250 ml"), idleUntil { products(result)?.takeIf { it.size == 1 } })
    }

    @Test
    fun aFilterChangeThatFailsLeavesTheFilterAsItWas() {
        val (_, dialog) = openFilter()
        row(shownIn<ProductsFilterRootFragment>(dialog), "Marke").performClick()
        val veloria = row(shownIn<ProductsFilterFacetFragment>(dialog), "Veloria").findViewById<CompoundButton>(R.id.component_search_filter_checkbox)!!
        idleUntil { dialog.viewModel.modelLiveData.value as? UiState.Success<*, *> }

        // the connection drops as the brand is picked (later tests get a server of their own)
        server.stop()
        try {
            veloria.isPressed = true
            veloria.performClick()
            // the finger lifts, so the rows' rebinding after the failure starts no second change
            veloria.isPressed = false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            idleUntil { dialog.viewModel.filtersFailedEventsView.value }
        } finally {
            server = AppServer(0).start().pointAppHere()
        }
        assertEquals(UiState.Success::class, dialog.viewModel.modelLiveData.value?.let { it::class })
    }

    @Test
    fun couponsMatchingTheQueryStandInTheCouponsTab() {
        storeCoupons(couponDto("c-201", "2400000002016", "20 % auf Shampoo"), couponDto("c-202", "2400000002023", "2 für 1 Zahncreme"))
        val search = openInMain<SearchFragment>(MainActivity.createIntentForTab(app, null, R.id.to_search))
        search.navigateToSearchResult("shampoo")
        val result = idleUntil { search.parentFragmentManager.primaryNavigationFragment as? SearchResultFragment }

        val coupons = idleUntil { (result.viewModel.couponSearchResultViewModel.uiStateLiveData.value as? UiState.Success<SearchResultItem, Unit>)?.data as? SearchResultItem.Coupons }
        assertEquals(listOf("20 % auf Shampoo"), coupons.result.coupons.map { it.title })
        assertEquals("Coupons (1)", idleUntil { result.binding?.tabLayout?.getTabAt(Tab.COUPONS.ordinal)?.text?.toString()?.takeIf { "…" !in it } })
    }
}
