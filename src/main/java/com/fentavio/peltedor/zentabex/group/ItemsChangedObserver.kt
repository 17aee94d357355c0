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
        // Items hidden by their conditions are remembered by position before they are taken out
        // of the group (flushPendingItems brings back those whose conditions come to be met)
        group.peltedorGroupItem?.stories?.forEachIndexed { index, item ->
            if (!item.isEligible) {
                // Keys are positions before removal. For example, [shown, hidden, shown] records
                // {1 → hidden} and leaves [shown, shown].
                group.pendingItems.put(index, item)
            }
        }
        group.peltedorGroupItem?.stories?.removeAll(UnhiddenItemFilter)
        // The sub-views get the filtered group before the index is reset, so the new index is
        // checked against the remaining items.
        group.reelsFooterView.storyGroup = group.peltedorGroupItem
        group.reelsLayerContainerView.setupGroupItem(group.peltedorGroupItem)
        group.peltedorHeaderView.peltedorGroupItem = group.peltedorGroupItem
        // An opened story starts its group where it stands (STRZentaBexView.open sets it).
        group.peltedorCurrentIndex = group.peltedorGroupItem?.startStoryIndex ?: 0
    }
}
