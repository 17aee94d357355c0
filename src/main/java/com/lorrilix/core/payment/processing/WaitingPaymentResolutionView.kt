/*
 * Shows a padded, centred panel with a title and a message while the outcome of a payment is
 * pending. The panel slides in from the right and fades out toward the left. The binding places
 * the inflated layout's views directly inside this LinearLayout. The padding and slide distance
 * come from dimension resources. Callers use showWaitingForPaymentView to bring the panel in and
 * removeWaitingForPaymentView to animate it out, with an optional listener that runs once the exit
 * animation ends.
 */
package com.lorrilix.core.payment.processing

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutWaitingForPaymentResolutionBinding

class WaitingPaymentResolutionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent makes the layout's views children of this LinearLayout itself.
     */
    private val binding: ScLayoutWaitingForPaymentResolutionBinding = ScLayoutWaitingForPaymentResolutionBinding.inflate(
            LayoutInflater.from(context),
            this
    )

    /**
     * Read lazily, but the init block uses it, so it is resolved during construction.
     */
    private val defaultPadding: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.sc_default__checkout_padding)
    }

    private val formTranslation: Float by lazy {
        resources.getDimension(R.dimen.sc_translation_form_payment_options)
    }

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // A clickable view consumes touches, so taps on the panel do not reach views underneath
        // it.
        isClickable = true
        setBackgroundResource(R.drawable.sc_bg__top_rounded)
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    fun showWaitingForPaymentView() {
        // Starts one formTranslation to the right and invisible, then animates over 300 ms to full
        // opacity at its resting position.
        translationX = formTranslation
        alpha = 0f

        AdditiveAnimator()
            .setDuration(300)
            .target(this)
            .alpha(1f)
            .translationX(0f)
            .start()
    }

    fun removeWaitingForPaymentView(animationEndListener: AnimationEndListener?) {
        // Exits by moving formTranslation to the left, so the panel keeps travelling in the
        // direction it entered.
        AdditiveAnimator(this)
            .setDuration(300)
            .alpha(0f)
            .translationX(-formTranslation)
            .addEndAction(animationEndListener)
            .start()
    }

    fun setMessage(message: String?) {
        binding.messageText.text = message
    }

    fun setTitle(title: String?) {
        binding.titleText.text  = title
    }
}
