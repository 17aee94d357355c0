/*
 * Forwards each touch event, which may be null, to the group's action manager together with the
 * container's size.
 */
package com.fentavio.peltedor.zentabex.group

import android.view.MotionEvent

internal class GroupTouchHandler(private val group: ReelsGroupView) : (MotionEvent?) -> Unit {
    override fun invoke(event: MotionEvent?) {
        val vh = group.actionManager
        // Width and height are read on every event, so they follow any layout change of the
        // container.
        vh.onTouchInput(
            event = event,
            containerWidth = group.binding.container.width,
            containerHeight = group.binding.container.height
        )
    }
}
