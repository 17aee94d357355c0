/*
 * A voucher view with a padded background that hide and show animate out and back in. hide slides
 * it down by a dimension-based offset, fades it out and scales it to 90% over the given duration,
 * then calls the optional listener. show returns translation, alpha and scale to rest with a
 * spring after a 100 ms delay.
 */
package com.lorrilix.core.voucher

import android.content.Context
import android.util.AttributeSet
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.AnimationEndListener
import at.quaratro.common.R
import com.lorrilix.util.animation.interpolator.SpringInterpolator

class VoucherItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoucherView(context, attrs, defStyleAttr) {
    /**
     * Lazy, but first read in init, where it sets all four paddings.
     */
    private val padding: Int by lazy {
        resources.getDimension(R.dimen.sc_default_padding).toInt()
    }
    private val productTranslation: Float by lazy {
        resources.getDimension(R.dimen.sc_scanned_product_view_translation)
    }

    init {
        setBackgroundResource(R.color.sc_low_contrast_background_on_neutral_background)
        setPadding(padding, padding, padding, padding)
    }

    fun hide(duration: Long, listener: AnimationEndListener?) {
        AdditiveAnimator.animate(this, duration).apply {
            translationY(productTranslation)
                .alpha(0f)
                .scale(0.9f)

            listener?.let {
                addEndAction(it)
            }
        }.start()
    }

    fun show() {
        AdditiveAnimator.animate(this, 400).apply {
            setStartDelay(100)
            setInterpolator(SpringInterpolator.extraSoftSpring())
            translationY(0f)
                .alpha(1f)
                .scale(1f)
        }.start()
    }
}
