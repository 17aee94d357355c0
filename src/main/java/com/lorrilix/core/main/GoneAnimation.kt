/*
 * Builds a zero-duration animator that puts a view straight into the shared gone state, so it
 * hides without visible motion.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.util.animation.CommonAnimationStates

internal object GoneAnimation : (View) -> AdditiveAnimator {
    override fun invoke(view: View): AdditiveAnimator {
        return AdditiveAnimator.animate(view, 0).state(CommonAnimationStates.gone(-50f))
    }
}
