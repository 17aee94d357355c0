/*
 * Creates a fresh touch manager on each call and wires its click, horizontal swipe, overlay
 * visibility, pause and resume callbacks to handlers that hold the group.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.zentabex.util.ReelsTouchManager

internal class FeedCallbacksProvider(
    private val group: ReelsGroupView
) : () -> ReelsTouchManager {

    override fun invoke(): ReelsTouchManager = ReelsTouchManager().apply {
        onClick = ReceiverCallback(group)
        onSwipeHorizontal = HorizontalScrollEnabler(group)
        onOverlayVisibilityChange = GroupVisibilityRef(group)
        onPause = PlaybackResumeRef(group)
        onResume = GroupRefreshRefTwo(group)
    }
}
