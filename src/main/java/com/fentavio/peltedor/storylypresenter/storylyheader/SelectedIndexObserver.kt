/*
 * When the header's selected index is set, selects that index in the current header view and shows
 * the group's story at that position.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class SelectedIndexObserver(
    private val header: PeltedorHeaderView
) : ObservableProperty<Int?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        // A null index returns before any view is touched.
        newValue ?: return
        header.headerView.selectIndex(header.selectedIndex)
        header.headerView.showStory(header.group?.stories?.get(newValue))
    }
}
