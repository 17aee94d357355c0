/*
 * Builds an animation that takes a view to the shared visible state. It lasts 300 when animated is
 * true and 0 otherwise, against 400 for HideScannerAnimation's hide.
 */
package com.lorrilix.core.main

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.util.animation.CommonAnimationStates

class ShowScannerAnimation(private val animated: Boolean) : Function1<View, AdditiveAnimator> {
    override fun invoke(view: View): AdditiveAnimator {
        return AdditiveAnimator.animate(view, if (animated) 300 else 0)
            .state(CommonAnimationStates.visible())
    }
}
