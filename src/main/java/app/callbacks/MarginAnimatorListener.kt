/*
 * Drives one layout property of a view from an Int animator, chosen by mode: 0 sets the left
 * margin, 1 the height, and any other value the right margin. Each branch then calls requestLayout
 * so the new value takes effect in the next layout pass.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

class MarginAnimatorListener(val view: View, val mode: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                val valueAsMargin = valueAnimator.animatedValue as Int
                // as? gives null when the params are not LinearLayout params; the margin write is
                // then skipped, but requestLayout still runs.
                val marginLayoutParams = view.layoutParams as? LinearLayout.LayoutParams
                marginLayoutParams?.leftMargin = valueAsMargin
                view.requestLayout()
            }
            1 -> {
                val animatedHeight = valueAnimator.animatedValue as Int
                // No cast is needed for height, but the view must already have layout params, or
                // this line throws.
                view.layoutParams.height = animatedHeight
                view.requestLayout()
            }
            else -> {
                val valueAsMargin = valueAnimator.animatedValue as Int
                val marginLayoutParams = view.layoutParams as? LinearLayout.LayoutParams
                marginLayoutParams?.rightMargin = valueAsMargin
                view.requestLayout()
            }
        }
    }
}
