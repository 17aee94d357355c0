package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.data.PeltedorGroupItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ItemsChangedObserver(
    private val group: ReelsGroupView
) : ObservableProperty<PeltedorGroupItem?>(null) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: PeltedorGroupItem?,
        newValue: PeltedorGroupItem?
    ) {
        // Unread items are remembered by position before they are taken out of the group
        group.peltedorGroupItem?.stories?.forEachIndexed { index, item ->
            if (!item.isRead) {
                // Keys are positions before removal. For example, [read, unread, read] records {1
                // → unread} and leaves [read, read].
                group.pendingItems.put(index, item)
            }
        }
        group.peltedorGroupItem?.stories?.removeAll(UnhiddenItemFilter)
        // The sub-views get the filtered group before the index is reset, so the new index is
        // checked against the remaining items.
        group.reelsFooterView.storyGroup = group.peltedorGroupItem
        group.reelsLayerContainerView.setupGroupItem(group.peltedorGroupItem)
        group.peltedorHeaderView.peltedorGroupItem = group.peltedorGroupItem
        group.peltedorCurrentIndex = 0
    }
}
