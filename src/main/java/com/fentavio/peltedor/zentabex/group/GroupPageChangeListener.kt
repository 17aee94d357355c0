/*
 * On a page change, resets the group, stores the new index, then prepares that item.
 */
package com.fentavio.peltedor.zentabex.group

internal class GroupPageChangeListener(val group: ReelsGroupView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        group.reset()
        group.peltedorCurrentIndex = position
        group.prepareItem()
    }
}
