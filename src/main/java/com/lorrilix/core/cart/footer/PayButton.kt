/*
 * A cart footer view with a pay button, a loading state and, for instant payments, an insta pay
 * area beside the button that shows the chosen payment method and a selector. Callers switch
 * states through setLoading, showInstaPayOption, showManualEvaluationState and
 * updatePayButtonAction, and each of them sets enabled flags, text, icon and listeners on the
 * inflated binding. The option last shown is kept in the pay button's tag, so the next call can
 * decide whether to animate. Width changes are posted to a later pass, and the companion then
 * animates the pay button's width: narrowed by the insta pay layout for instant payments, full
 * width otherwise.
 */
package com.lorrilix.core.cart.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutPayButtonBinding
import com.lorrilix.core.cart.InstaPayOption
import com.lorrilix.core.payment.PaymentInitType
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class PayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The getter asserts non-null, so reading binding before init assigns it throws; after init,
     * the safe calls below always reach the views.
     */
    private var binding: ScLayoutPayButtonBinding? = null
        get() = field!!

    /**
     * Marks a hide caused by manual evaluation, so the next showInstaPayOption restores the button
     * with animation even when the option is unchanged; it is cleared there after being read.
     */
    private var isInstaPayOptionHiddenByManualEvaluation = false

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.sc_layout_pay_button, this)

        binding = ScLayoutPayButtonBinding.bind(view)

        binding?.run {
            selectorImageView.setLorrilixImage(LorrilixImage.PAYMENT_METHOD_SELECTOR)
        }
    }

    fun hideInstaPayOption(isByManualEvaluation: Boolean = false) {
        this.isInstaPayOptionHiddenByManualEvaluation = isByManualEvaluation

        // Posting runs the animation on a later message-queue pass, so measuredWidth reflects
        // layout done after this call.
        post {
            animateHideInstaPayOption(this)
        }
    }

    fun setLoading() {
        binding?.run {
            paymentMethodSelector.isEnabled = false
            payButton.isEnabled = false
            // Text and icon are cleared so that only the progress bar shows while loading.
            payButton.setText("")
            payButton.setIcon(0)
            CommonAnimator().showViews(loadingProgressBar).start()
        }
    }

    fun showInstaPayOption(
        instaPayOption: InstaPayOption?,
        selectedPaymentMethodClickListener: OnClickListener,
        payButtonClickListener: OnClickListener,
    ) {
        if (instaPayOption == null) return

        // By default the change animates whenever the new option is not equal to the one stored in
        // the tag.
        var animate = instaPayOption != binding?.payButton?.tag

        val initType = instaPayOption.paymentInitType

        when (initType) {
            is PaymentInitType.Instant -> {
                val oldInitType = binding?.payButton?.tag

                if (oldInitType is InstaPayOption) {
                    val oldInitTypeUnwrapped = oldInitType.paymentInitType

                    if (oldInitTypeUnwrapped is PaymentInitType.Instant) {
                        val oldInitMethod = oldInitTypeUnwrapped.paymentMethod

                        val newInitMethod = initType.paymentMethod

                        // Between two instant options, only a change of payment method id
                        // animates; the same method with a new total updates without animation.
                        animate = oldInitMethod.id != newInitMethod.id
                    }
                }

                binding?.run {
                    val paymentMethod = initType.paymentMethod
                    instaPayTitleTextView.text = paymentMethod.instaTitle

                    val instaSubtitle = paymentMethod.instaSubtitle
                    // A null or empty subtitle collapses its view, leaving the title alone in the
                    // insta pay area.
                    if (instaSubtitle.isNullOrEmpty()) {
                        instaPaySubtitleTextView.visibility = GONE
                    } else {
                        instaPaySubtitleTextView.text = instaSubtitle
                        instaPaySubtitleTextView.visibility = VISIBLE
                    }
                    paymentMethodSelector.isEnabled = true
                    paymentMethodSelector.setOnClickListener(selectedPaymentMethodClickListener)
                    payButton.setText(R.string.payButtonText)
                }
            }
            else -> {
                binding?.run {
                    paymentMethodSelector.isEnabled = false
                    // Non-instant options put the formatted total into the button text, and the
                    // selector stays disabled.
                    payButton.setText(
                        context.getString(R.string.sc_pay_with_price)
                            .format(PriceFormatter.format(instaPayOption.total)))
                }
            }
        }

        binding?.run {
            // The tag holds this option so the next call can compare against it.
            payButton.tag = instaPayOption
            payButton.isEnabled = true
            payButton.setIcon(0)
            payButton.setOnClickListener(payButtonClickListener)
            CommonAnimator().hideViews(loadingProgressBar).start()
        }

        // A hide caused by manual evaluation forces an animated restore; the flag is cleared so it
        // applies once.
        val shouldAnimate = animate || isInstaPayOptionHiddenByManualEvaluation
        isInstaPayOptionHiddenByManualEvaluation = false

        post {
            animateInstaPayOption(
                initType,
                this,
                shouldAnimate
            )
        }
    }

    fun showManualEvaluationState() {
        binding?.run {
            paymentMethodSelector.isEnabled = false
            payButton.isEnabled = true
            payButton.setIcon(LorrilixImage.MANUAL_CART_EVALUATION)
        }
        // Passing true records that this hide came from manual evaluation.
        hideInstaPayOption(true)
    }

    fun updatePayButtonAction(
        @StringRes message: Int,
        onClickListener: OnClickListener?
    ) {
        binding?.run {
            paymentMethodSelector.isEnabled = true
            payButton.isEnabled = true
            payButton.setText(message)
            payButton.setOnClickListener(onClickListener)
            CommonAnimator().hideViews(loadingProgressBar).start()
        }
    }

    companion object {
        private fun animateInstaPayOption(initType: PaymentInitType, button: PayButton, animated: Boolean) {
            val payButtonTargetWidth: Int

            // For instant payments the pay button shrinks to leave room for the insta pay layout
            if (initType is PaymentInitType.Instant) {
                // Measures the insta pay layout at its current height with unconstrained width to
                // get its natural width; for example, a 400px container with a 150px insta layout
                // gives a 250px target.
                button.binding?.instaPayLayout?.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.makeMeasureSpec(
                        button.binding?.instaPayLayout?.height ?: 0,
                        View.MeasureSpec.EXACTLY
                    )
                )
                payButtonTargetWidth = button.measuredWidth - (button.binding?.instaPayLayout?.measuredWidth
                    ?: 0)
            } else {
                payButtonTargetWidth = button.measuredWidth
            }

            // The width is first set to the full container width, so the animation runs from there
            // to the target.
            button.binding?.payButton?.layoutParams?.width = button.measuredWidth

            // When not animated, a zero duration applies the target width at once.
            AdditiveAnimator()
                .setDuration(if (animated) 600 else 0)
                .target(button.binding?.payButton)
                .width(payButtonTargetWidth)
                .start()
        }

        private fun animateHideInstaPayOption(button: PayButton) {
            // Hiding always animates back to the full container width over 600 ms.
            AdditiveAnimator()
                .setDuration(600)
                .target(button.binding?.payButton)
                .width(button.measuredWidth)
                .start()
        }
    }
}
