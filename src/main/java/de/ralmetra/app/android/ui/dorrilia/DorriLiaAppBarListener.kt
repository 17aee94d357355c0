/*
 * Swaps the header title for the collapsed title as the app bar scrolls.
 */
package de.ralmetra.app.android.ui.dorrilia

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class DorriLiaAppBarListener(private val fragment: DorriLiaFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = appBarLayout.totalScrollRange
        // The bar counts as collapsed once the scroll reaches the full range. For example, a range
        // of 300 with an offset of -300 is collapsed. A range of 0 always counts as collapsed.
        val collapsed = abs(verticalOffset) >= offset
        val headerBinding = fragment.contentBinding.header.binding
        headerBinding.title.visibility = (if (collapsed) View.INVISIBLE else View.VISIBLE)
        fragment.contentBinding.collapsedTitle.root.visibility = (if (collapsed) View.VISIBLE else View.GONE)
    }
}
