/*
 * Reacts to each write of a default section's page index: it stores the index as the last index,
 * moves the pager to that page and rebuilds the pager's spoken position text.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.R
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.DefaultHeaderControls
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PageIndexObserver(
    private val section: DefaultHeaderControls,
    private val header: PeltedorHeaderView
) : ObservableProperty<Int?>(null) {

    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // Both steps read section.index rather than newValue.
        section.lastIndex = section.index
        section.pagerView.currentPage = section.index
        /**
         * a11y content description for current page index changes
         */
        section.binding.stHeaderPagerView.contentDescription =
            header.resources.getString(
                R.string.st_a11y_current_page_position,
                (section.index?.plus(1)),
                header.group?.stories?.size
            )
    }
}
