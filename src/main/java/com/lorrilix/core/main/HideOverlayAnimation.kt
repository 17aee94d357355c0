/*
 * Builds a zero-duration animation that puts a view in the shared gone(-50f) state at once.
 * Because this is an object, one instance serves every caller.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.util.animation.CommonAnimationStates

object HideOverlayAnimation : Function1<View, AdditiveAnimator> {
    override fun invoke(view: View): AdditiveAnimator {
        return AdditiveAnimator.animate(view, 0)
            .state(CommonAnimationStates.gone(-50f))
    }
}
