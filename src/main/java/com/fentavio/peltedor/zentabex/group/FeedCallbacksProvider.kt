package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.zentabex.util.ReelsTouchHandler

internal class FeedCallbacksProvider(
    private val group: ReelsGroupView
) : () -> ReelsTouchHandler {

    /**
     * Builds a fresh touch handler on each call. The bound references route gestures straight to
     * this group's pause and resume.
     */
    override fun invoke(): ReelsTouchHandler = ReelsTouchHandler().apply {
        onClick = group::onClick
        onSwipeHorizontal = HorizontalScrollEnabler(group)
        onOverlayVisibilityChange = group::onOverlayVisibilityChange
        onPause = group::onPause
        onResume = group::resume
    }
}
