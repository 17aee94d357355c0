/*
 * A cart button view that shows a cart icon, a quantity badge, a running total that animates up or
 * down, and a progress bar while the total is loading. The init block inflates and binds the
 * layout, adds two price text views to the value switcher, hides the badge at once, and then
 * applies the stylesheet's style. setupCartLabel must run before applyStyle, because applyStyle
 * styles only the text views already in priceTextViews. The owner calls setQuantity, setLoading
 * and setTotal from outside. setTotal always clears the loading state as well.
 */
package com.lorrilix.core.cart

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartButtonBinding
import com.lorrilix.core.style.StylesheetProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.ui.helper.DpConverter
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.core.views.quantity.QuantityTextSwitcher
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.view.ButtonStyle

class CartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    // we save the current total value so that QuantityTextSwitcher can animate to the right direction
    private var mCurrentTotal: Double = 0.0

    private val binding: ScLayoutCartButtonBinding
    private val priceTextViews: MutableList<AppCompatTextView>

    /**
     * Stays null until the first setLoading call, so that first call never stops at the equality
     * check, whether it passes true or false.
     */
    private var isLoading: Boolean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_button, this)
        binding = ScLayoutCartButtonBinding.bind(this)
        // Holds only the text views that setupCartLabel creates; these are the only price labels
        // that applyStyle colours and sizes.
        priceTextViews = mutableListOf()

        getCartIconImageView().setLorrilixImage(LorrilixImage.CART_BUTTON)
        setupCartLabel()

        // A zero duration hides the badge at once, so a new button does not animate its empty
        // badge away.
        setCartBadgeVisibility(visible = false, animated = false)
        applyStyle(getCartButtonStyle())
    }

    /**
     * Restyles the badge only if its background is a GradientDrawable. mutate() keeps the stroke
     * and colour changes from reaching other drawables that share the same constant state.
     */
    private fun applyQuantityBadgeStyle(quantityBadgeStyle: CartButtonStyle.QuantityBadgeStyle) {
        (binding.lcbBadgeTxt.background as? GradientDrawable)?.let { gradient ->
            gradient.mutate()

            gradient.setStroke(quantityBadgeStyle.borderWidth, quantityBadgeStyle.borderColor)
            gradient.setColor(quantityBadgeStyle.backgroundColor)
        }

        binding.lcbBadgeTxt.setTextColor(quantityBadgeStyle.textColor)

        quantityBadgeStyle.font?.also {
            binding.lcbBadgeTxt.typeface = ResourcesCompat.getFont(context, it)
        }

        quantityBadgeStyle.textSize?.also {
            binding.lcbBadgeTxt.setTextSize(it)
        }
    }

    private fun applyStyle(cartButtonStyle: CartButtonStyle) {
        // The background is set again each time, and the code expects a RippleDrawable with the
        // gradient at layer 1. If layer 1 is not a GradientDrawable, everything inside the let
        // block is skipped (elevation, tints, price labels, icon), and only the badge style is
        // applied.
        setBackgroundResource(R.drawable.sc_background_cart_button)

        val rippleForeground = (background as? RippleDrawable)?.getDrawable(0)
        val rippleBackgroundGradient = (background as? RippleDrawable)?.getDrawable(1) as? GradientDrawable

        rippleBackgroundGradient?.let { gradient ->
            gradient.mutate()
            // With no border set, the stroke is 0 px wide and transparent.
            gradient.setStroke(cartButtonStyle.borderWidth ?: 0, cartButtonStyle.borderColor ?: ContextCompat.getColor(context, android.R.color.transparent))
            gradient.setColor(cartButtonStyle.backgroundColor)

            elevation = cartButtonStyle.elevation
            gradient.cornerRadius = cartButtonStyle.cornerRadius
            (rippleForeground as? GradientDrawable)?.cornerRadius = cartButtonStyle.cornerRadius

            ImageViewCompat.setImageTintList(binding.lcbIconImg, ColorStateList.valueOf(cartButtonStyle.foregroundColor))
            binding.lcbProgressBar.indeterminateTintList = ColorStateList.valueOf(cartButtonStyle.foregroundColor)

            priceTextViews.forEach { priceTextView ->
                priceTextView.setTextColor(cartButtonStyle.foregroundColor)

                cartButtonStyle.font?.also {
                    priceTextView.typeface = ResourcesCompat.getFont(context, it)
                }

                cartButtonStyle.textSize?.also {
                    priceTextView.setTextSize(it)
                }
            }

            cartButtonStyle.cartDrawable?.also {
                binding.lcbIconImg.setImageResource(it)
            }

            // The badge gets the button font first; applyQuantityBadgeStyle runs after this and
            // replaces it when the badge style has its own font.
            cartButtonStyle.font?.also {
                binding.lcbBadgeTxt.typeface = ResourcesCompat.getFont(context, it)
            }
        }

        applyQuantityBadgeStyle(cartButtonStyle.quantityBadgeStyle)
    }

    private fun getCartButtonStyle(): CartButtonStyle {
        return StylesheetProvider.stylesheet.cartButtonStyle
    }

    private fun setCartBadgeVisibility(visible: Boolean, animated: Boolean) {
        // Visible means alpha 1 and scale 1, hidden means alpha 0 and scale 0.01. A duration of 0
        // applies the target state without visible animation.
        AdditiveAnimator.animate(binding.lcbBadgeTxt, if (animated) 300L else 0)
            .withLayer()
            .alpha(if (visible) 1f else 0f)
            .scale(if (visible) 1f else .01f)
            .start()
    }

    private fun setupCartLabel() {
        // Adds only as many views as needed to give the switcher two children. A child that is
        // already there is not added to priceTextViews.
        while (binding.lcbValueSwitcher.childCount < 2) {
            val textView = LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_button_value, null) as AppCompatTextView
            priceTextViews.add(textView)
            binding.lcbValueSwitcher.addView(textView)
        }
    }

    fun setQuantity(cartQuantity: Int) {
        // A negative quantity matches neither branch and leaves the badge as it was.
        when {
            cartQuantity > 0 -> {
                binding.lcbBadgeTxt.text = Integer.toString(cartQuantity)
                setCartBadgeVisibility(true, true)
            }
            cartQuantity == 0 -> setCartBadgeVisibility(false, true)
        }
    }

    fun setLoading(loading: Boolean) {
        // Repeating the current state does nothing, so the animation is not restarted.
        if (loading == isLoading) return

        // Under the MANUAL strategy a request to show loading is ignored and isLoading keeps its
        // old value. A request to stop loading still goes through.
        if (LorrilixSettings.from(context).cartEvaluationStrategy == CartRepository.CartEvaluationStrategy.MANUAL
            && loading) return

        isLoading = loading

        val targetVisibility = if (loading) View.VISIBLE else View.GONE
        // While loading, the total is dimmed to 60% opacity behind the progress bar.
        val targetAlpha = if (loading) .6f else 1f

        AdditiveAnimator().apply {
            setDuration(300)
            target(binding.lcbProgressBar).fadeVisibility(targetVisibility)
            target(binding.lcbValueSwitcher).alpha(targetAlpha)
        }.start()
    }

    fun setTotal(total: Double?) {
        val currentTotal = total ?: 0.0
        // The cases are checked in order. For example, 0.0→4.5 gives INCREASE, 4.5→null gives
        // DECREASE (null counts as 0.0), 4.5→3.0 gives DECREASE, and 4.5→4.5 gives NONE. The null
        // check comes before the comparison because total is nullable.
        val animation = when {
            currentTotal == mCurrentTotal -> QuantityTextSwitcher.QuantityAnimation.NONE
            mCurrentTotal == 0.0 -> QuantityTextSwitcher.QuantityAnimation.INCREASE
            total == null -> QuantityTextSwitcher.QuantityAnimation.DECREASE
            mCurrentTotal < total -> QuantityTextSwitcher.QuantityAnimation.INCREASE
            else -> QuantityTextSwitcher.QuantityAnimation.DECREASE
        }

        mCurrentTotal = total ?: 0.0

        // Receiving a total always ends the loading state, so callers need not call
        // setLoading(false) themselves.
        setLoading(false)
        // Only the AUTOMATIC strategy shows a formatted price (or the empty text for 0.0) with a
        // direction animation. Any other strategy always shows the empty text, without an
        // animation argument.
        if (LorrilixSettings.from(context).cartEvaluationStrategy == CartRepository.CartEvaluationStrategy.AUTOMATIC) {
            binding.lcbValueSwitcher.setText(if (mCurrentTotal == 0.0) context.getString(R.string.sc_cart_total_empty) else PriceFormatter.format(mCurrentTotal), animation)
        } else {
            binding.lcbValueSwitcher.setText(context.getString(R.string.sc_cart_total_empty))
        }
    }

    fun getCartBadgeTextView(): AppCompatTextView {
        return binding.lcbBadgeTxt
    }

    fun getCartIconImageView(): AppCompatImageView {
        return binding.lcbIconImg
    }

    /**
     * Passes the shared button fields to ButtonStyle and adds an optional cart icon resource,
     * which applyStyle sets on the icon view when it is present.
     */
    class CartButtonStyle(
        backgroundColor: Int,
        foregroundColor: Int,
        cornerRadius: Float,
        elevation: Float,
        borderColor: Int? = null,
        borderWidth: Int? = null,
        textSize: Float? = null,
        @FontRes
        font: Int? = null,
        @DrawableRes
        val cartDrawable: Int? = null):
            ButtonStyle(backgroundColor, foregroundColor, cornerRadius, elevation, borderColor, borderWidth, textSize, font) {

        /**
         * The defaults are resolved through ContextProvider.context when a QuantityBadgeStyle is
         * constructed, so that context must already be available at that point.
         */
        class QuantityBadgeStyle(
            val backgroundColor: Int = ContextCompat.getColor(ContextProvider.context, R.color.warning),
            val borderColor: Int = ContextCompat.getColor(ContextProvider.context, R.color.color_main),
            val borderWidth: Int = DpConverter.convertDpToPx(1f, ContextProvider.context),
            val textColor: Int = ContextCompat.getColor(ContextProvider.context, R.color.color_main),
            val textSize: Float? = null,
            @FontRes
            val font: Int? = null
        )

        /**
         * Read from the global stylesheet each time a CartButtonStyle is constructed, not passed
         * in by the caller.
         */
        val quantityBadgeStyle: QuantityBadgeStyle = StylesheetProvider.stylesheet.cartButtonQuantityBadgeStyle
    }
}
