/*
 * Guards the group's current index. A new value is accepted only if it points at an existing
 * story. Acceptance updates the current item, both views' indices and the cart badge.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.util.getOrNullAt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CurrentIndexObserver(
    private val group: ReelsGroupView
) : ObservableProperty<Int?>(null) {

    /**
     * Returning false keeps the old value, but both views' indices are still cleared to null. If
     * the group item or its stories are null, the size falls back to Int.MIN_VALUE, so every index
     * is rejected, as is a null index.
     */
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: Int?,
        newValue: Int?
    ): Boolean = if (newValue != null &&
        newValue <= (group.peltedorGroupItem?.stories?.size ?: Int.MIN_VALUE) &&
        group.peltedorGroupItem?.stories?.getOrNullAt(newValue) != null
    ) {
        group.peltedorGroupItem?.currentItem =
            group.peltedorGroupItem?.stories?.getOrNullAt(newValue)
        group.peltedorItem = group.peltedorGroupItem?.currentItem
        group.reelsFooterView.peltedorCurrentIndex = newValue
        group.peltedorHeaderView.peltedorCurrentIndex = newValue
        group.setCartView(group.cart?.items?.size)

        true
    } else {
        group.reelsFooterView.peltedorCurrentIndex = null
        group.peltedorHeaderView.peltedorCurrentIndex = null

        false
    }
}
