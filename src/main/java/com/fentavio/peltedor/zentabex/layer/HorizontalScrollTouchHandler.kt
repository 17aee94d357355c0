/*
 * Marks the reels container's horizontal scroll as active on each touch, then hands the event to
 * the container's user touch handling.
 */
package com.fentavio.peltedor.zentabex.layer

import android.view.MotionEvent

internal class HorizontalScrollTouchHandler(
    private val container: ReelsLayerContainerRecyclerView
) : (MotionEvent?) -> Unit {
    override fun invoke(motionEvent: MotionEvent?) {
        container.setHorizontalScrollActive(true)
        // A null event still sets the flag above, but nothing is forwarded.
        container.onUserTouchEvent(motionEvent ?: return)
    }
}
