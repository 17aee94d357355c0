/*
 * Decides the outcome of a horizontal swipe on the reels container from how far right it
 * travelled. A long enough swipe shrinks the first child layer view to nothing over 200 ms, and
 * the container's animation listener receives the animation callbacks. A shorter swipe resets
 * every child view and clears the horizontal-scroll flag.
 */
package com.fentavio.peltedor.zentabex.layer

import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.view.children
import com.fentavio.peltedor.util.ui.ActionCallback
import com.fentavio.peltedor.util.ui.ViewUtils2

internal class ReelsSwipeListener(
    private val container: ReelsLayerContainerRecyclerView
) : ActionCallback.SwipeListener {
    override fun onSwipe(startX: Float, endEvent: MotionEvent) {
        // Without a ZentaBexLayerView as first child the swipe is ignored.
        val itemRoot = container.getChildAt(0) as? ZentaBexLayerView
            ?: return

        // The threshold is 35% of the measured width: at 1080 px it is 378 px, so a swipe from x
        // 100 to 500 (400 px) triggers the animation. A leftward swipe gives a negative distance
        // and always takes the reset branch.
        if (endEvent.rawX - startX > container.measuredWidth * 0.35f) {
            // With an empty stories list this compares against -1.
            val isLastScreen = container.peltedorCurrentIndex == container.stories.size - 1

            // Both axes scale from 1 to 0 around an absolute pivot at half height, on the left
            // edge for the last story and on the right edge otherwise.
            val scaleAnimation = ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.ABSOLUTE,
                if (isLastScreen) 0f else container.width.toFloat(),
                Animation.ABSOLUTE,
                (container.height / 2).toFloat()
            )
            scaleAnimation.setAnimationListener(
                ContainerAnimationListener(container)
            )
            scaleAnimation.duration = 200

            itemRoot.startAnimation(scaleAnimation)
        } else {
            container.children.forEach {
                ViewUtils2.resetView(it)
            }

            // Swipe stayed below the dismiss threshold: end the horizontal scroll
            container.setHorizontalScrollActive(false)
        }
    }
}
