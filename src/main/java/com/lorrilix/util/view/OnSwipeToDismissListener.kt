/*
 * Turns touch events on one view into a drag along one axis: a down records the raw start point, a
 * move past the touch slop starts the drag and translates (and optionally fades) the view, and the
 * up reports a click, animates a dismiss that ends in onDismiss, or animates back to rest. The
 * start point and the swiping flag are shared between events and reset on each down, so the events
 * must arrive as one down-move-up sequence.
 */
package com.lorrilix.util.view

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets the user swipe the view away in the given direction. A swipe past a third of the view's
 * size dismisses it (onDismiss), a shorter one springs back, a touch without movement is a click.
 * With fading enabled the view fades out while it follows the finger. touchInsets widens the view's
 * area that starts a swipe (left, top, right, bottom in pixels).
 */
abstract class OnSwipeToDismissListener @JvmOverloads constructor(
    private val view: View,
    private val swipeDirection: SwipeDirection,
    private val fadeOutConfig: FadeOutConfig,
    private val touchInsets: Rect? = null
) : View.OnTouchListener {

    enum class SwipeDirection {
        HORIZONTAL,
        DOWN,
        UP
    }

    /**
     * Scaled for the screen; movement up to this many pixels still counts as a click.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    abstract fun onDismiss()

    open fun onClick() {
        view.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                swiping = false
                // A down outside the widened area is not consumed by this listener; with no insets
                // every down is taken.
                return insideTouchArea(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val offset = offset(event)
                // Once set, swiping stays on until up or cancel, even if the finger comes back
                // within the slop.
                if (!swiping && abs(offset) > touchSlop) swiping = true
                if (swiping) applyOffset(offset)
                return true
            }
            MotionEvent.ACTION_UP -> {
                val offset = offset(event)
                if (!swiping) {
                    // For DOWN, a finger that only moved up gives offset 0 throughout and so ends
                    // here as a click.
                    onClick()
                } else if (abs(offset) > dismissDistance()) {
                    dismiss(offset)
                } else {
                    view.animate().translationX(0f).translationY(0f).alpha(1f).start()
                }
                swiping = false
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                view.animate().translationX(0f).translationY(0f).alpha(1f).start()
                swiping = false
                return true
            }
        }
        return false
    }

    private fun insideTouchArea(event: MotionEvent): Boolean {
        val insets = touchInsets ?: return true
        return event.x >= -insets.left && event.y >= -insets.top &&
            event.x <= view.width + insets.right && event.y <= view.height + insets.bottom
    }

    private fun offset(event: MotionEvent): Float = when (swipeDirection) {
        SwipeDirection.HORIZONTAL -> event.rawX - downX
        // Movement against the direction is clamped to 0, so the view never follows it; e.g. 40 px
        // up with DOWN gives 0.
        SwipeDirection.DOWN -> (event.rawY - downY).coerceAtLeast(0f)
        SwipeDirection.UP -> (event.rawY - downY).coerceAtMost(0f)
    }

    /**
     * A 900 px wide view swiped horizontally has a 300 px dismiss distance.
     */
    private fun dismissDistance(): Float =
        (if (swipeDirection == SwipeDirection.HORIZONTAL) view.width else view.height) / 3f

    private fun applyOffset(offset: Float) {
        if (swipeDirection == SwipeDirection.HORIZONTAL) view.translationX = offset else view.translationY = offset
        if (fadeOutConfig.fadeOutEnabled) {
            // Without a custom threshold this is the full width or height, e.g. 900 px, so a 450
            // px offset gives alpha 0.5.
            val threshold = fadeOutConfig.customFadeOutThreshold ?: (dismissDistance() * 3f)
            view.alpha = (1f - abs(offset) / threshold).coerceIn(0f, 1f)
        }
    }

    private fun dismiss(offset: Float) {
        val distance = if (swipeDirection == SwipeDirection.HORIZONTAL) view.width.toFloat() else view.height.toFloat()
        // The view moves a full width or height away, on the side the finger went.
        val target = if (offset < 0) -distance else distance
        val animator = view.animate()
        if (swipeDirection == SwipeDirection.HORIZONTAL) animator.translationX(target) else animator.translationY(target)
        if (fadeOutConfig.fadeOutEnabled) animator.alpha(0f)
        animator.withEndAction { onDismiss() }.start()
    }
}
