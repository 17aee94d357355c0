package com.fentavio.peltedor.zentabex.util

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Tells the gestures on a feed item apart from its touches: a tap ([onClick], or [onDoubleClick]
 * for a second tap within [DOUBLE_TAP_MS]), a swipe ([onSwipe] with its direction, its distance
 * on both axes and how long it took), and a long press ([onLongPress], then [onTouchUp] when the
 * finger is lifted). Tap coordinates are fractions of the item's size.
 */
internal class ReelsTouchHandler {

    enum class Action { UP, DOWN, LEFT, RIGHT }

    var onClick: (Pair<Float, Float>) -> Unit = {}
    var onDoubleClick: (Pair<Float, Float>) -> Unit = {}
    var onSwipe: (Action, Float, Float, Long) -> Unit = { _, _, _, _ -> }
    var onLongPress: () -> Unit = {}
    var onTouchUp: () -> Unit = {}

    val handler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /** The tap waiting to see whether a second one follows, and the long press waiting to fire. */
    var pendingTap: Runnable? = null
    var pendingLongPress: Runnable? = null

    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var isLongPressed = false

    /** One touch event on an item of [containerWidth] × [containerHeight] pixels. */
    fun onTouchInput(event: MotionEvent?, containerWidth: Int, containerHeight: Int) {
        event ?: return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTime = event.eventTime
                isLongPressed = false
                pendingLongPress?.let { handler.value.removeCallbacks(it) }
                pendingLongPress = Runnable {
                    pendingLongPress = null
                    isLongPressed = true
                    onLongPress()
                }.also { handler.value.postDelayed(it, LONG_PRESS_MS) }
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger that moves is no long press.
                if (moved(event, containerWidth, containerHeight)) {
                    pendingLongPress?.let { handler.value.removeCallbacks(it) }
                    pendingLongPress = null
                }
            }
            MotionEvent.ACTION_UP -> {
                pendingLongPress?.let { handler.value.removeCallbacks(it) }
                pendingLongPress = null
                when {
                    isLongPressed -> onTouchUp()
                    moved(event, containerWidth, containerHeight) -> swipe(event)
                    else -> tap(event, containerWidth, containerHeight)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                pendingLongPress?.let { handler.value.removeCallbacks(it) }
                pendingLongPress = null
                if (isLongPressed) onTouchUp()
            }
        }
    }

    private fun moved(event: MotionEvent, width: Int, height: Int): Boolean =
        abs(event.x - downX) > width * SWIPE_FRACTION || abs(event.y - downY) > height * SWIPE_FRACTION

    private fun swipe(event: MotionEvent) {
        val dx = event.x - downX
        val dy = event.y - downY
        val action = if (abs(dx) > abs(dy)) {
            if (dx > 0) Action.RIGHT else Action.LEFT
        } else {
            if (dy > 0) Action.DOWN else Action.UP
        }
        onSwipe(action, dx, dy, event.eventTime - downTime)
    }

    private fun tap(event: MotionEvent, width: Int, height: Int) {
        val point = (if (width > 0) event.x / width else 0f) to (if (height > 0) event.y / height else 0f)
        val waiting = pendingTap
        if (waiting != null) {
            handler.value.removeCallbacks(waiting)
            pendingTap = null
            onDoubleClick(point)
            return
        }
        pendingTap = Runnable {
            pendingTap = null
            onClick(point)
        }.also { handler.value.postDelayed(it, DOUBLE_TAP_MS) }
    }

    private companion object {
        const val LONG_PRESS_MS = 500L
        const val DOUBLE_TAP_MS = 300L
        /** A touch that travels more than this part of the item's size is a swipe. */
        const val SWIPE_FRACTION = 0.1f
    }
}
