/*
 * Routes touch events on a reel item to a ReelsTouchHandler and turns its gestures into callbacks.
 * Assigning a non-null peltedorItem builds a new ActionHandler and touch handler; until then,
 * touch input and reset do nothing. The five lateinit callbacks are read only when a gesture
 * fires, so they must be set before the first touch or access throws
 * UninitializedPropertyAccessException.
 */
package com.fentavio.peltedor.zentabex.util

import android.view.MotionEvent
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.zentabex.group.GroupRefreshRefTwo
import com.fentavio.peltedor.zentabex.group.GroupVisibilityRef
import com.fentavio.peltedor.zentabex.group.HorizontalScrollEnabler
import com.fentavio.peltedor.zentabex.group.PlaybackResumeRef
import com.fentavio.peltedor.zentabex.group.ReceiverCallback
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ReelsTouchManager {
    var reelsView: ReelsTouchHandler? = null
    lateinit var actionHandler: ActionHandler

    internal var peltedorItem: StoryItem? by object : ObservableProperty<StoryItem?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: StoryItem?, newValue: StoryItem?) {
            // A null item keeps the previous handlers in place.
            if (newValue == null) return

            // Assigned first, because the method references below bind to this instance when they
            // are created.
            this@ReelsTouchManager.actionHandler = this@ReelsTouchManager.ActionHandler()

            this@ReelsTouchManager.reelsView = ReelsTouchHandler().apply {
                onClick = this@ReelsTouchManager.actionHandler::onClick
                onDoubleClick = this@ReelsTouchManager.actionHandler::onDoubleClick
                // Only horizontal swipes act; vertical ones are ignored.
                onSwipe = { type, _, _, _ ->
                    when (type) {
                        ReelsTouchHandler.Action.UP, ReelsTouchHandler.Action.DOWN -> {}
                        ReelsTouchHandler.Action.LEFT, ReelsTouchHandler.Action.RIGHT -> {
                            this@ReelsTouchManager.onSwipeHorizontal()
                        }
                    }
                }
                // A long press pauses playback and hides the overlay; the touch-up that follows
                // resumes and shows it again.
                onLongPress = {
                    this@ReelsTouchManager.onPause()
                    this@ReelsTouchManager.onOverlayVisibilityChange(false)
                }
                onTouchUp = {
                    this@ReelsTouchManager.onResume()
                    this@ReelsTouchManager.onOverlayVisibilityChange(true)
                }
            }
        }
    }

    lateinit var onSwipeHorizontal: HorizontalScrollEnabler
    lateinit var onClick: ReceiverCallback
    lateinit var onPause: PlaybackResumeRef
    lateinit var onResume: GroupRefreshRefTwo
    lateinit var onOverlayVisibilityChange: GroupVisibilityRef

    /**
     * Drops every pending callback and message on the touch handler's Handler and clears the
     * pending tap and long press, so no queued gesture fires afterwards.
     */
    fun reset() {
        val resolvedView = reelsView ?: return

        with(resolvedView) {
            handler.value.removeCallbacksAndMessages(null)
            pendingTap = null
            pendingLongPress = null
        }
    }

    /** One touch event on the item, handed to the touch handler of the current item, if any. */
    fun onTouchInput(event: MotionEvent?, containerWidth: Int, containerHeight: Int) {
        reelsView?.onTouchInput(event, containerWidth, containerHeight)
    }

    open class ActionListener {
        open fun onClick(clickCoordinates: Pair<Float, Float>) {}
        open fun onDoubleClick(clickCoordinates: Pair<Float, Float>) {}
    }

    /**
     * Single and double taps both end in the same onClick callback, and the tap coordinates are
     * discarded.
     */
    inner class ActionHandler : ActionListener() {
        override fun onClick(clickCoordinates: Pair<Float, Float>) {
            this@ReelsTouchManager.onClick()
        }

        override fun onDoubleClick(clickCoordinates: Pair<Float, Float>) {
            this@ReelsTouchManager.onClick()
        }
    }
}
