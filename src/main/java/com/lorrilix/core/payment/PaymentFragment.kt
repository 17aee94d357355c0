package com.lorrilix.core.payment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.util.util.LifecycleAwareCallback

abstract class PaymentFragment : BaseFragment() {

    val paymentViewModel: PaymentViewModel by activityViewModels()

    /**
     * Exposed alongside the read-only view below; both names refer to the same instance.
     */
    val mutableContentHeightUpdateLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /**
     * Returns the same object, typed as LiveData, so observers see every value set on the mutable
     * one.
     */
    val contentHeightUpdateLiveData: LiveData<Int> by lazy { mutableContentHeightUpdateLiveData }

    /**
     * Performs the disappearance transition of this Fragment: the root view fades out
     * and moves down. Deriving Fragments may override this to perform their own transition.
     *
     * @param fragmentBackgroundView the background view of the hosting layout.
     * @param completion a callback that is called when the disappearance transition is done.
     */
    open fun doPaymentActivityDisappearanceTransition(fragmentBackgroundView: View, completion: LifecycleAwareCallback<Unit>) {
        // The 50 dp drop matches the offset used by PaymentFragmentTransitionManager. The
        // completion runs only from the end action, so an animation that never ends never calls
        // it.
        AdditiveAnimator(rootView)
            .alpha(0f)
            .translationY(DpConverter.convertDpToPx(50f, requireContext()).toFloat())
            .addEndAction { completion.onComplete(Unit) }
            .start()
    }

    /**
     * With nothing pending by default, the completion runs at once, before this returns.
     */
    open fun finishPendingTransitions(completion: LifecycleAwareCallback<Unit>) {
        completion.onComplete(Unit)
    }

    /**
     * Computes the natural content height of this Fragment.
     * The content height is used to determine the height of the
     * backgroundView during the payment fragment transition.
     *
     * A deriving class may override this method and provide a predefined
     * value.
     *
     * @return the PaymentFragment's content height.
     */
    open fun getContentHeight(): Int {
        // The height spec 0 equals UNSPECIFIED, so the view reports its natural height at the
        // current width. Before layout the width is 0 and the height is measured against that.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(rootView.width, View.MeasureSpec.EXACTLY), 0)
        return rootView.measuredHeight
    }

}
