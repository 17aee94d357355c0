/*
 * A TextSwitcher whose text changes slide in a direction chosen on each call. With INCREASE the
 * new text uses sc_slide_in_top and the old text sc_slide_out_bottom. DECREASE pairs
 * sc_slide_in_bottom with sc_slide_out_top, and NONE swaps with no animation. All four animations
 * are loaded once at construction and reused.
 */
package com.lorrilix.core.views.quantity

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import at.quaratro.common.R

open class QuantityTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {
    private val slideInTopAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.sc_slide_in_top)
    private val slideOutTopAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.sc_slide_out_top)
    private val slideInBottomAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.sc_slide_in_bottom)
    private val slideOutBottomAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.sc_slide_out_bottom)

    /**
     * The property initializer does not run the custom setter, so no animations are installed
     * until the first setText call that takes an animation.
     */
    private var quantityAnimation = QuantityAnimation.INCREASE
        set(value) {
            setInAnimation(when (value) {
                QuantityAnimation.INCREASE -> slideInTopAnimation
                QuantityAnimation.DECREASE -> slideInBottomAnimation
                QuantityAnimation.NONE -> null
            })

            setOutAnimation(when (value) {
                QuantityAnimation.INCREASE -> slideOutBottomAnimation
                QuantityAnimation.DECREASE -> slideOutTopAnimation
                QuantityAnimation.NONE -> null
            })

            field = value
        }

    fun setText(text: CharSequence?, animation: QuantityAnimation) {
        quantityAnimation = animation
        // This must come after the assignment, because the switch animates with whichever in and
        // out animations are set when it happens.
        super.setText(text)
    }

    enum class QuantityAnimation {
        INCREASE, DECREASE, NONE
    }
}
