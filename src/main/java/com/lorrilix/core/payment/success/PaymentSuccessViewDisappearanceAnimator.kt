/*
 * Contract for the exit animation of a payment success screen: it takes the done button, receipt
 * container and background, and returns the built animator.
 */
package com.lorrilix.core.payment.success

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator

interface PaymentSuccessViewDisappearanceAnimator {
    fun animatePaymentSuccessViewDisappearance(
        doneButton: View,
        receiptDetailsContainer: View,
        backgroundView: View
    ): AdditiveAnimator
}
