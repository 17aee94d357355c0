/*
 * Builds an animation that takes a view to the gone(-50f) state. It lasts 400 when animated is
 * true and 0 otherwise, so a non-animated hide applies at once.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.util.animation.CommonAnimationStates

class HideScannerAnimation(private val animated: Boolean) : Function1<View, AdditiveAnimator> {
    override fun invoke(view: View): AdditiveAnimator {
        return AdditiveAnimator.animate(view, if (animated) 400 else 0)
            .state(CommonAnimationStates.gone(-50f))
    }
}
