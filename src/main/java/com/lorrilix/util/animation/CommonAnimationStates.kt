/*
 * Builds reusable AnimationState objects for View. Each state lists target values for alpha,
 * translation or scale, and its start or end action sets the view's visibility so that the layout
 * state matches the animation. Distances are given in dp and go through
 * ConverterUtils.convertDpToPx before they become targets. visible animates alpha and translation
 * back to the resting values that the hiding states move away from.
 */
package com.lorrilix.util.animation

import android.view.View

import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationAction.Animation
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationState
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationState.AnimationEndAction
import at.quaratro.additiveanimations.additive_animator.animation_set.AnimationState.AnimationStartAction

import com.lorrilix.util.util.ConverterUtils

object CommonAnimationStates {
    /**
     * Example: invisible() passes 0 and 20, so the view fades out while it moves 20 dp along Y and
     * not at all along X.
     */
    @JvmStatic
    @JvmOverloads
    fun invisible(translationDp: Float = 20f): AnimationState<View> {
        return invisible(0f, translationDp)
    }

    @JvmStatic
    fun invisible(translationXDp: Float, translationYDp: Float) =
        object : AnimationState<View>() {
            // Unlike gone, this action ignores the reverse flag and sets INVISIBLE every time it
            // runs.
            override fun getAnimationEndAction(): AnimationEndAction<View> =
                AnimationEndAction { view, _ ->
                    view.clearAnimation()
                    view.visibility = View.INVISIBLE
                }

            override fun getAnimations(): MutableList<Animation<View?>> {
                val animations: MutableList<Animation<View?>> = ArrayList()
                animations.add(Animation(View.ALPHA, 0.0f))
                animations.add(Animation(View.TRANSLATION_X, ConverterUtils.convertDpToPx(translationXDp)))
                animations.add(Animation(View.TRANSLATION_Y, ConverterUtils.convertDpToPx(translationYDp)))
                return animations
            }
        }

    @JvmStatic
    fun visible() = object : AnimationState<View>() {
        // Visibility is set when the animation starts rather than when it ends, so the fade-in is
        // drawn from its first frame.
        override fun getAnimationStartAction(): AnimationStartAction<View> {
            return AnimationStartAction { view ->
                view.clearAnimation()
                view.visibility = View.VISIBLE
            }
        }

        // Full alpha and zero translation are the resting values, and they undo the offsets left
        // by invisible or gone.
        override fun getAnimations(): MutableList<Animation<View?>> {
            val animations: MutableList<Animation<View?>> = ArrayList<Animation<View?>>()
            animations.add(Animation(View.ALPHA, 1f))
            animations.add(Animation(View.TRANSLATION_Y, 0f))
            animations.add(Animation(View.TRANSLATION_X, 0f))
            return animations
        }
    }

    /**
     * With the defaults, the view fades out and moves 20 dp down along Y, while X is left
     * untouched.
     */
    @JvmOverloads
    fun gone(translationYDp: Float? = 20f, translationXDp: Float? = null, fadeOut: Boolean = true) =
        object : AnimationState<View>() {
            // Only a forward run hides the view; when reverse is true, visibility is left as it
            // is.
            override fun getAnimationEndAction(): AnimationEndAction<View> =
                AnimationEndAction { view, reverse ->
                    if (!reverse) {
                        view.clearAnimation()
                        view.visibility = View.GONE
                    }
                }

            // A null translation or a false fadeOut drops that property; with fadeOut false and
            // both translations null, the list is empty and only the end action changes the view.
            override fun getAnimations(): MutableList<Animation<View?>> {
                val animations: MutableList<Animation<View?>> = ArrayList()
                if (fadeOut) {
                    animations.add(Animation(View.ALPHA, 0.0f))
                }
                translationYDp?.let {
                    animations.add(Animation(View.TRANSLATION_Y, ConverterUtils.convertDpToPx(it)))
                }
                translationXDp?.let {
                    animations.add(Animation(View.TRANSLATION_X, ConverterUtils.convertDpToPx(it)))
                }

                return animations
            }
        }

    @JvmOverloads
    fun goneScaleDownAndFade(fadeOut: Boolean, scaleFactor: Float, animationEndAction: (() -> Unit)? = null) =
        object : AnimationState<View>() {
            // The callback runs after GONE is set, and only on a forward run.
            override fun getAnimationEndAction(): AnimationEndAction<View> =
                AnimationEndAction { view, reverse ->
                    if (!reverse) {
                        view.clearAnimation()
                        view.visibility = View.GONE
                        animationEndAction?.invoke()
                    }
                }

            override fun getAnimations(): MutableList<Animation<View?>> {
                val animations: MutableList<Animation<View?>> = ArrayList()
                if (fadeOut) {
                    animations.add(Animation(View.ALPHA, 0.0f))
                }
                // scaleFactor is the target on both axes, so 0.8 shrinks the view to 80% of its
                // size.
                animations.add(Animation(View.SCALE_X, scaleFactor))
                animations.add(Animation(View.SCALE_Y, scaleFactor))
                return animations
            }
        }
}
