/*
 * Animates the width of a quiz option's result bar. On each animation frame it replaces
 * pollResultAnimatedBar's RelativeLayout params with a new set whose width is the animator's
 * current Int value. The bar stays pinned to the top and start edges of optionImageContainer,
 * inset by topMargin, and its height stays at 20.6% of containerWidth.
 */
package app.callbacks

import android.animation.ValueAnimator
import android.widget.RelativeLayout
import com.fentavio.peltedor.storylypresenter.storylylayer.d

class BarLayoutAnimatorListener(val imageQuizOptionView: d, val containerWidth: Int, val topMargin: Int, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animationListener: ValueAnimator) {
        when (mode) {
            0 -> {
                imageQuizOptionView.pollResultAnimatedBar.layoutParams =
                    RelativeLayout.LayoutParams((animationListener.animatedValue as Int), (containerWidth * 0.206f).toInt()).apply {
                        addRule(RelativeLayout.ALIGN_TOP, imageQuizOptionView.optionImageContainer.id)
                        addRule(RelativeLayout.ALIGN_START, imageQuizOptionView.optionImageContainer.id)
                        topMargin = this@BarLayoutAnimatorListener.topMargin
                        // marginStart reuses topMargin, so the horizontal inset equals the
                        // vertical one.
                        marginStart = this@BarLayoutAnimatorListener.topMargin
                    }
            }
            else -> {
                // Any mode other than 0 builds exactly the same params as mode 0.
                imageQuizOptionView.pollResultAnimatedBar.layoutParams =
                    RelativeLayout.LayoutParams((animationListener.animatedValue as Int), (containerWidth * 0.206f).toInt()).apply {
                        addRule(RelativeLayout.ALIGN_TOP, imageQuizOptionView.optionImageContainer.id)
                        addRule(RelativeLayout.ALIGN_START, imageQuizOptionView.optionImageContainer.id)
                        topMargin = this@BarLayoutAnimatorListener.topMargin
                        marginStart = this@BarLayoutAnimatorListener.topMargin
                    }
            }
        }
    }
}
