/*
 * Builds the exit animation for a payment success screen. The done button slides down and fades,
 * the background fades, and the receipt details shrink, tilt and fly toward a target point before
 * fading out. The target is the centre of receiptTarget when one is given, otherwise the centre of
 * the receipt container itself. When receiptTarget exists, the chain ends with a short pulse on
 * it.
 */
package com.lorrilix.core.payment.success

import android.view.View
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import com.lorrilix.core.support.ui.helper.DpConverter

class DefaultPaymentSuccessViewDisappearanceAnimator(
    private val receiptTarget: View?
) : PaymentSuccessViewDisappearanceAnimator {
    override fun animatePaymentSuccessViewDisappearance(
        doneButton: View,
        receiptDetailsContainer: View,
        backgroundView: View
    ): AdditiveAnimator {
        val targetPoint = IntArray(2)

        // getLocationOnScreen yields the top-left corner, so half the width and height are added
        // to reach the centre; for example, a 100x40 view at (20, 600) gives (70, 620).
        if (receiptTarget != null) {
            receiptTarget.getLocationOnScreen(targetPoint)
            targetPoint[0] += receiptTarget.width / 2
            targetPoint[1] += receiptTarget.height / 2
        } else {
            // Without a target, the container's own x/y properties plus half its size are used.
            with(receiptDetailsContainer) {
                targetPoint[0] = (x + width / 2).toInt()
                targetPoint[1] = (y + height / 2).toInt() // y is top position.
            }
        }

        // The steps run in sequence. thenBeforeEnd(100) starts the background fade 100 ms before
        // the button's 500 ms animation ends. The receipt then halves in size, moves vertically,
        // shifts horizontally while scaling to 0.01 after further delays, and finally fades.
        var animator = AdditiveAnimator(500)
            .target(doneButton)
            .translationY(DpConverter.convertDpToPx(150f, doneButton.context).toFloat())
            .alpha(0f).thenBeforeEnd(100)
            .target(backgroundView)
            .setDuration(300)
            .alpha(0f)

            .target(receiptDetailsContainer)
            .scale(0.5f)
            .then().setDuration(800)
            .rotation(-5f).scale(0.525f)
            .centerY(targetPoint[1].toFloat()).thenWithDelay(300)
            .centerX(targetPoint[0].toFloat()).scale(0.01f)
            .thenWithDelay(100).setDuration(400)
            .rotation(0f).switchDuration(800)
            .alpha(0f)


        // The pulse scales to 1.2 and back to 1 in 150 ms steps. It is appended only when
        // receiptTarget exists, because it animates that view.
        if (receiptTarget != null) {
            animator = animator
                .thenWithDelay(400).target(receiptTarget)
                .setDuration(150).scale(1.2f).then().scale(1f)
        }

        return animator
    }
}
