/*
 * Handles closing the payment success screen. It notifies the view model, restores the activity's
 * status bar style, and plays the success view's disappearance transition with the home screen's
 * receipts placeholder. When that transition finishes, the success view is removed from the
 * content view and screen tracking is re-enabled and run for the top fragment. The tutorial
 * coordinator then gets a payment-success-closed event.
 */
package com.lorrilix.core.main

import com.lorrilix.core.home.HomeFragment
import com.lorrilix.core.payment.success.PaymentSuccessView
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.util.util.ViewUtils
import java.util.HashMap

internal class PaymentDoneListener(
        private val activity: LorrilixMainActivity,
        private val paymentSuccessView: PaymentSuccessView
) : PaymentSuccessView.PaymentSuccessListener {

    override fun onDone() {
        activity.viewModel.onPaymentSuccessViewDone()
        // Only a HomeFragment supplies the placeholder. For any other result or null, the
        // placeholder is null, but the disappearance transition below still runs.
        val fragment = activity.supportFragmentManager.a0("HomeFragment")
        // Undoes the light status bar that PaymentSuccessAppearanceRunnable set while the success
        // view was showing.
        if (activity.useLightStatusBar) {
            ViewUtils.setLightStatusBar(paymentSuccessView)
        } else {
            ViewUtils.clearLightStatusBar(paymentSuccessView)
        }
        (fragment as? HomeFragment)?.receiptsPlaceHolder.let { shoppingBagView ->
            paymentSuccessView.doDisappearanceTransition(shoppingBagView, Runnable {
                activity.contentView?.removeView(paymentSuccessView)
                activity.doNotTrackNextAppearance = false
                // The cast only runs after the type check, so the forced non-null assertion cannot
                // fail on a non-BaseFragment.
                if (activity.lastFragmentFromStack is BaseFragment) {
                    (activity.lastFragmentFromStack as BaseFragment?)!!.trackScreenIfNeeded()
                }
                val eventInfo = HashMap<TutorialEventInfoKey, Any>()
                // The receipts placeholder serves as the anchor for the profile-button tutorial;
                // without a home fragment the key is left out.
                if (shoppingBagView != null) {
                    eventInfo[TutorialEventInfoKey.USER_PROFILE_BUTTON] = shoppingBagView
                }
                TutorialCoordinator.instance
                    .handleEvent(activity, TutorialEvent.PAYMENT_SUCCESS_CLOSED, eventInfo)
            })
        }
    }
}
