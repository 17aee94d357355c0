/*
 * Sums the list's vertical scroll and tells every greeting holder how far it has gone past the
 * first item, never below zero.
 */
package de.ralmetra.app.android.ui.babywelt

import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R

class BabyweltFragmentScrollListener(
    private val fragment: BabyweltFragment
) : RecyclerView.OnScrollListener() {

    private var scrolledDistance: Int = 0
    /**
     * Null until item 0 has been measured; until then 500 is used.
     */
    private var headerHeight: Int? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = checkNotNull(recyclerView.layoutManager)
        val view = layoutManager.findViewByPosition(0)

        // Item 0 has a view only while it is laid out, so the last measured height is kept after
        // it scrolls away.
        if (view != null && view.id != R.id.header) {
            headerHeight = view.measuredHeight
        }

        scrolledDistance += dy

        // With 700 scrolled and a height of 300, holders get 400; with 200 scrolled, they get 0.
        val scrolledDistanceWithoutHeader = scrolledDistance - (headerHeight ?: 500)

        fragment.adapter.greetingHolders.forEach {
            it.onScrollPositionChanged(scrolledDistanceWithoutHeader.coerceAtLeast(0))
        }
    }
}
