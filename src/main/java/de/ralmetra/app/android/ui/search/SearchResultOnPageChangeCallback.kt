/*
 * Reacts to page changes in the search results pager. Each change after the first is tracked as a
 * coupons or products tab-change event with the search context. Afterwards, the tab views in the
 * container are marked selected to match the current page.
 */
package de.ralmetra.app.android.ui.search

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import de.ralmetra.app.android.ui.shared.runOnMainThread
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildSearchEvent
import de.ralmetra.tracking.models.SearchContext

class SearchResultOnPageChangeCallback(
    private val viewPager: ViewPager2,
    private val tabContainer: LinearLayout,
    private val trackingSearchContext: SearchContext,
    private val tracking: Tracking,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Starts invalid, so the first onPageSelected only records the page and sends no tracking
     * event.
     */
    private var selectedPage: Int = TabLayout.Tab.INVALID_POSITION
    private val pageMap = mutableMapOf<Tab, Any?>()

    override fun onPageSelected(position: Int) {

        if (selectedPage != TabLayout.Tab.INVALID_POSITION) {
            when (Tab.from(position)) {
                Tab.COUPONS -> tracking.track(
                    buildSearchEvent(
                        "search_couponsTabChange",
                        trackingSearchContext,
                        null,
                    ),
                )
                Tab.PRODUCTS -> tracking.track(
                    buildSearchEvent(
                        "search_productsTabChange",
                        trackingSearchContext,
                        null,
                    ),
                )
            }
        }

        selectedPage = position
        updateTab(false)
    }

    fun updateTab(deselect: Boolean) {
        // Captured before the main-thread block, so the block uses the page current at call time.
        // For example, with position 1 child 1 is selected and the others are not; with deselect
        // true every child is cleared.
        val position = selectedPage
        // Marks the tab view of the captured page as selected unless deselecting
        runOnMainThread {
            for (index in 0 until tabContainer.childCount) {
                tabContainer.getChildAt(index).isSelected = !deselect && index == position
            }
        }
    }
}
