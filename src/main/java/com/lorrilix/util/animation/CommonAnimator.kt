/*
 * Builds chained view animations on an additive view animator: the bounce, shake, show/hide and
 * background-color shortcuts each set targets or properties on this same instance and return it,
 * so callers can keep chaining. Steps separated by then() run one after another, and
 * switchDuration changes the duration used by the steps that follow. The constructors and
 * companion factories only preset a target and a duration. newInstance supplies a plain
 * CommonAnimator whenever the base class asks for a new instance.
 */
package com.lorrilix.util.animation

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View

import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator
import at.quaratro.additiveanimations.helper.FloatProperty
import at.quaratro.additiveanimations.helper.evaluators.ColorEvaluator

import com.lorrilix.util.util.ConverterUtils

class CommonAnimator : SubclassableAdditiveViewAnimator<CommonAnimator> {

    constructor() : super()

    constructor(duration: Long) : super() {
        setDuration(duration)
    }

    constructor(target: View, duration: Long) : super() {
        target(target)
        setDuration(duration)
    }

    /**
     * Scales to intensity, then back to 1; for example, 1.2 grows the view by 20% and returns it
     * to normal size.
     */
    fun bounce(intensity: Float): CommonAnimator {
        return this.scale(intensity).then().scale(1f)
    }

    /**
     * Moves the views right, left and right by translationX (7dp by default), then back to 0, with
     * each step lasting 60 ms, so the shake takes about 240 ms in total.
     */
    @JvmOverloads
    fun failureShake(vararg viewsToShake: View, translationX: Float = ConverterUtils.convertDpToPx(7f)): CommonAnimator {
        return targets(*viewsToShake)
                .switchDuration(60)
                .translationX(translationX)
                .then()
                .translationX(-translationX)
                .then()
                .translationX(translationX)
                .then()
                .translationX(0f)
    }

    /**
     * Grows the views to 1.1 while rocking them by ±2 degrees in 100 ms steps; the last step
     * returns rotation to 0 and, with the duration switched to 200 ms, scale to 1.
     */
    fun emphasisShake(vararg viewsToShake: View): CommonAnimator {
        return targets(*viewsToShake)
                .scale(1.1f)
                .switchDuration(100)
                .rotation(2f)
                .then()
                .rotation(-2f)
                .then()
                .rotation(2f)
                .then()
                .rotation(0f)
                .switchDuration(200)
                .scale(1f)
    }

    fun showViews(vararg invisibleViews: View): CommonAnimator {
        return targets(*invisibleViews).state(CommonAnimationStates.visible())
    }

    fun showViews(invisibleViews: List<View>): CommonAnimator {
        return targets(invisibleViews).state(CommonAnimationStates.visible())
    }

    fun hideViews(vararg visibleViews: View): CommonAnimator {
        return hideViews(false, *visibleViews)
    }

    /**
     * gone chooses the gone state over the invisible state; the vararg overload above passes
     * false.
     */
    fun hideViews(gone: Boolean, vararg visibleViews: View): CommonAnimator {
        return targets(*visibleViews).state(if (gone) CommonAnimationStates.gone() else CommonAnimationStates.invisible())
    }

    fun hideViews(gone: Boolean, visibleViews: List<View>): CommonAnimator {
        return targets(visibleViews).state(if (gone) CommonAnimationStates.gone() else CommonAnimationStates.invisible())
    }

    /**
     * Carries the target color as a Float so ColorEvaluator can blend it against the value the
     * getter reports.
     */
    fun gradientDrawableBackgroundColor(color: Int): CommonAnimator {
        return property(color.toFloat(), ColorEvaluator(), createBackgroundColorAnimationProperty(color))
    }

    /**
     * The getter reads the start color from a GradientDrawable background where it can; the setter
     * only recolors GradientDrawable backgrounds and leaves any other background unchanged.
     */
    private fun createBackgroundColorAnimationProperty(fallbackBackgroundColor: Int): FloatProperty<View> {
        return FloatProperty.create("backgroundColor", object : FloatProperty.Get<View> {
            override fun get(view: View): Float {
                // GradientDrawable.getColor() is only available from API 24 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val gradientDrawable = view.background as? GradientDrawable
                    val drawableColor = gradientDrawable?.color
                    // Uses the ColorStateList's default color; with no drawable or color, it falls
                    // back to the target color, so the animation starts already at the target.
                    val color = if (gradientDrawable != null && drawableColor != null) drawableColor.defaultColor else fallbackBackgroundColor
                    return color.toFloat()
                }

                return fallbackBackgroundColor.toFloat()
            }
        }, FloatProperty.Set<View> { view, color ->
            (view?.background as? GradientDrawable)?.setColor(color.toInt())
        })
    }

    override fun newInstance(): CommonAnimator {
        return CommonAnimator()
    }


    companion object {

        @JvmStatic
        fun animate(v: View, duration: Long): CommonAnimator {
            return CommonAnimator(v, duration)
        }

        @JvmStatic
        fun withDuration(duration: Long): CommonAnimator {
            return CommonAnimator(duration)
        }
    }
}
