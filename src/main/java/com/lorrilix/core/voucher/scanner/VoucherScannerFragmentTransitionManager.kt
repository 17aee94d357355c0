/*
 * Fades the scanner's root view in when it is added and out when it is removed, and leaves the
 * previous fragment's view untouched.
 */
package com.lorrilix.core.voucher.scanner

import androidx.fragment.app.Fragment

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.SubclassableAdditiveViewAnimator

import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager

class VoucherScannerFragmentTransitionManager(
        from: Fragment?,
        to: VoucherScannerFragment
) : BaseFragmentTransitionManager<Fragment, VoucherScannerFragment>(from, to) {

    override fun createAddAnimation(): SubclassableAdditiveViewAnimator<*> {
        // Runs for 200 ms after a 70 ms delay, so the fade-in ends 270 ms after it starts.
        return AdditiveAnimator(200)
                .setStartDelay(70)
                .target(mTo.rootView)
                .alpha(1f)
    }

    override fun createRemoveAnimation(): AdditiveAnimator {
        return AdditiveAnimator(200)
                .target(mTo.rootView)
                .alpha(0f)
    }

    override fun prepareAddAnimation() {
        // The view starts fully transparent so the alpha(1f) fade has a range to cover.
        mTo.rootView.alpha = 0f
    }

    override fun prepareRemovalAnimation() {

    }

    override fun resetFromView() {
        // empty
    }
}
