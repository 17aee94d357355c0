/*
 * Closes the payment success view. It tells the view model first, sets the status bar style from
 * the activity, then runs the view's disappearance transition toward the home screen's receipts
 * placeholder. onPaymentDoneClosed runs only when that transition calls back. It removes the view,
 * clears doNotTrackNextAppearance, tracks the top fragment and reports PAYMENT_SUCCESS_CLOSED to
 * the tutorial coordinator.
 */
package com.lorrilix.core.main

import android.view.View
import com.lorrilix.core.home.HomeFragment
import com.lorrilix.core.payment.success.PaymentSuccessView
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.util.util.ViewUtils

class PaymentDoneHandler(private val activity: StandaloneScanAndGoActivity) : (PaymentSuccessView) -> Unit {
    override fun invoke(paymentSuccessView: PaymentSuccessView) {
        activity.viewModel.onPaymentSuccessViewDone()
        // This is null when no fragment has the tag "HomeFragment" or that fragment is not a
        // HomeFragment. The null is passed on to the transition.
        val receiptsPlaceHolder = (activity.supportFragmentManager
                .findFragmentByTag("HomeFragment") as? HomeFragment)
                ?.receiptsPlaceHolder
        if (activity.useLightStatusBar) {
            ViewUtils.setLightStatusBar(paymentSuccessView)
        } else {
            ViewUtils.clearLightStatusBar(paymentSuccessView)
        }
        paymentSuccessView.doDisappearanceTransition(
            receiptsPlaceHolder,
            {
                onPaymentDoneClosed(activity, paymentSuccessView, receiptsPlaceHolder)
            })
    }

    companion object {
        private fun onPaymentDoneClosed(
            activity: StandaloneScanAndGoActivity,
            paymentSuccessView: PaymentSuccessView,
            receiptsPlaceHolder: View?
        ) {
            activity.contentView.removeView(paymentSuccessView)
            activity.doNotTrackNextAppearance = false

            val lastVisibleFragment = activity.getLastVisibleFragmentFromStack()
            if (lastVisibleFragment is BaseFragment) {
                lastVisibleFragment.trackScreenIfNeeded()
            }

            // The placeholder goes in under USER_PROFILE_BUTTON only when it is non-null, so the
            // tutorial event may get an empty map.
            val eventInfo: MutableMap<TutorialEventInfoKey, View?> = HashMap()
            if (receiptsPlaceHolder != null) {
                eventInfo[TutorialEventInfoKey.USER_PROFILE_BUTTON] = receiptsPlaceHolder
            }

            TutorialCoordinator.instance.handleEvent(activity, TutorialEvent.PAYMENT_SUCCESS_CLOSED, eventInfo)
        }
    }
}
