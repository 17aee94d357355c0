package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Adapter for providing views that are paged through via swiping.
 *
 * TODO: Correct the destroyItem and instantiateItem methods **not implemented well**
 *
 */
internal class CartPagerAdapter : PagerAdapter() {
    // views associated with every page
    val cartViews: MutableList<View> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The page view is only detached from the container; it stays in cartViews for reuse.
        container.removeView(view as View)
    }

    /**
     * The page count follows cartViews, so notifyDataSetChanged is needed after the list changes.
     */
    override fun getCount(): Int = cartViews.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Views are built ahead of time and reused; a position outside cartViews throws
        // IndexOutOfBoundsException.
        val view = cartViews[position] // Don't reinflate

        if (position >= 0) {
            // make and add a view to the parent container at the index position
            var i = 0
            while (i <= position) {
                if (i == position && view.parent == null) {
                    container.addView(view, position)
                } else if (container.getChildAt(i) == null && view.parent == null) {
                    container.addView(cartViews[position], i)
                }
                i++
            }
        }

        // return this view object as the cookie identifying the page's view
        return view
    }

    /**
     * instantiateItem returns the view itself as the page key, so an equality check matches a page
     * to its view.
     */
    override fun isViewFromObject(view: View, compareView: Any): Boolean = view == compareView
}
