/*
 * Turns each animated value into a horizontal scrollBy on the recycler. It scrolls only by the
 * change since the previous frame, and that frame's value is kept in the shared IntRef.
 */
package app.presenter

import android.animation.ValueAnimator
import com.fentavio.peltedor.storylypresenter.c
import kotlin.jvm.internal.Ref

class ScrollAnimationListener(
    val previousValue: Ref.IntRef,
    val recycler: c,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // Example: with previousValue at 30 and an animated value of 45, it scrolls by 15
                // and stores 45. A zero delta skips the scrollBy call entirely.
                if (((animator.animatedValue as Int) - previousValue.element) != 0) {
                    recycler.scrollBy((animator.animatedValue as Int) - previousValue.element, 0)
                    // Storing the value makes the next delta relative to this frame. Without it,
                    // each frame would scroll by the whole distance from the start again.
                    previousValue.element = (animator.animatedValue as Int)
                }
            }
            else -> {
                if (((animator.animatedValue as Int) - previousValue.element) != 0) {
                    recycler.scrollBy((animator.animatedValue as Int) - previousValue.element, 0)
                    previousValue.element = (animator.animatedValue as Int)
                }
            }
        }
    }
}
