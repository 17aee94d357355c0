/*
 * A cart-item row state with two lines. The first shows the quantity with the discounted unit
 * price, and the second shows a pair of prices formatted by PriceFormatter.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartItemPriceStateBinding
import com.lorrilix.core.support.ui.helper.PriceFormatter

class CartItemPriceStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: ScLayoutCartItemPriceStateBinding? = null
    /**
     * The nullable backing field is set in init and never cleared here, so reading binding is
     * non-null for the life of the view.
     */
    private val binding get() = _binding!!

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_price_state, this)

        _binding = ScLayoutCartItemPriceStateBinding.bind(this)
    }

    fun setupView(quantity: Int, discountedPrice: Double, discountedValue: Double, value: Double) {
        // For quantity 2 the line reads "2x " followed by the formatted discounted price.
        binding.priceTextView.text = "${quantity}x ${PriceFormatter.format(discountedPrice)}"
        binding.secondaryPriceTextView.text = PriceFormatter.formatPricesAndStyle(discountedValue, value, true)
    }
}
