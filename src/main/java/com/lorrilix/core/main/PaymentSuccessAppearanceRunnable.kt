/*
 * Switches to a light status bar, then starts the payment success view's appearance transition.
 * PaymentDoneListener restores the activity's own style when the view closes.
 */
package com.lorrilix.core.main

import com.lorrilix.core.payment.success.PaymentSuccessView
import com.lorrilix.util.util.ViewUtils

internal class PaymentSuccessAppearanceRunnable(private val paymentSuccessView: PaymentSuccessView) : Runnable {

    override fun run() {
        ViewUtils.setLightStatusBar(paymentSuccessView)
        paymentSuccessView.doAppearanceTransition()
    }
}
