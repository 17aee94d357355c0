/*
 * Forwards each drag to whatever handler the group currently holds in onBottomSheetDrag.
 */
package com.fentavio.peltedor.zentabex.group

internal class BottomSheetDragHandler(
    private val group: ReelsGroupView
) : () -> Unit {

    override fun invoke() {
        group.onBottomSheetDrag.invoke()
    }
}
