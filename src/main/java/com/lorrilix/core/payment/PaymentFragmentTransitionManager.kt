package com.lorrilix.core.payment

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager
import com.lorrilix.util.util.ConverterUtils

/**
 * This class implements the transition animation that is executed when a PaymentFragment is added.
 *
 * @param backgroundView the background view. It will be resized to match the content height of the to-be-added Fragment.
 * @param from the fragment that is animated out.
 * @param to the fragment that is animated in.
 */
open class PaymentFragmentTransitionManager(val backgroundView: View, val from: PaymentFragment, to: PaymentFragment)
    : BaseFragmentTransitionManager<PaymentFragment, PaymentFragment>(from, to) {

    override fun resetFromView() {
        //noop
    }

    override fun prepareAddAnimation() {
        mTo.rootView.alpha = 0f
        // Starts at the same 50 dp offset that `from` moves to, so the incoming view slides up
        // into place. It needs `from` to still be attached for requireContext().
        mTo.rootView.translationY = ConverterUtils.convertDpToPx(50f, from.requireContext())
    }

    override fun createAddAnimation(): SubclassableAdditiveViewAnimator<*> {
        // The steps are staggered by 75 ms and then 150 ms. The old view leaves first, then the
        // background resizes, then the new view fades in. The height is measured when this is
        // built.
        return AdditiveAnimator().target(from.rootView)
            .alpha(0f)
            .translationY(ConverterUtils.convertDpToPx(50f, from.requireContext()))
            .thenWithDelay(75)
            .target(backgroundView)
            .height(mTo.getContentHeight()) //Make the backgroundView the appropriate height
            .thenWithDelay(150)
            .target(mTo.rootView)
            .alpha(1f)
            .translationY(0f)
    }

    override fun prepareRemovalAnimation() {
        //noop
    }

    override fun createRemoveAnimation(): AdditiveAnimator {
        // Removal only fades; it neither translates nor resizes backgroundView.
        return AdditiveAnimator().target(mTo.rootView)
            .alpha(0f)
    }

}
