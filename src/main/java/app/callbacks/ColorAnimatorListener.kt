/*
 * Tints a GradientDrawable on each animation frame with a color that the given ArgbEvaluator
 * blends between startColor and endColor, using the animator's fraction.
 */
package app.callbacks

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorAnimatorListener(
  val evaluator: ArgbEvaluator,
  val startColor: Int,
  val endColor: Int,
  val drawable: GradientDrawable?,
  val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (mode) {
      0, 1 -> {
        // At fraction 0 the result is startColor and at 1 it is endColor; fractions in between
        // blend the ARGB channels.
        val colorUpdate = evaluator.evaluate(
          animation.animatedFraction,
          startColor,
          endColor
        ) as Int
        // If drawable is null, the color is still computed but nothing is tinted.
        drawable?.setColor(colorUpdate)
      }
      else -> {
        // Every other mode gives the same result as modes 0 and 1.
        val colorUpdate = evaluator.evaluate(
          animation.animatedFraction,
          startColor,
          endColor
        ) as Int
        drawable?.setColor(colorUpdate)
      }
    }
  }
}
