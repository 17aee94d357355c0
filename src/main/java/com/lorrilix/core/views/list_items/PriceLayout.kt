/*
 * Fills a vertical, end-and-bottom aligned price block from nullable values: a formatted final
 * price, an optional struck-price line and a per-unit price.
 */
package com.lorrilix.core.views.list_items

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import at.quaratro.common.databinding.ScLayoutPriceDescriptorBinding

import com.lorrilix.core.R
import com.lorrilix.core.support.FuzzyComparator
import com.lorrilix.core.support.ui.helper.PriceFormatter

class PriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutPriceDescriptorBinding

    init {
        // Inflates into this layout itself, so the binding below attaches to the children just
        // added.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_price_descriptor, this)
        binding = ScLayoutPriceDescriptorBinding.bind(this)
        orientation = VERTICAL
        gravity = Gravity.END or Gravity.BOTTOM
    }

    fun updateUI(discountedPrice: Double?, basePrice: Double?, priceDescription: String?, pricePerUnit: String?, priceBold: Boolean) {
        // With no discounted price the final-price text keeps whatever it showed before; a missing
        // base price is formatted as 0.0.
        discountedPrice?.let {
            binding.tvPriceFinal.text = PriceFormatter.formatPricesAndStyle(discountedPrice, basePrice ?: 0.0, priceBold)
        }

        // True only when both prices exist and FuzzyComparator.equals reports them different; the
        // struck-price view then shows priceDescription, otherwise it is cleared.
        val isBasePriceLessThanDiscountedPrice = basePrice != null && discountedPrice != null && !FuzzyComparator.equals(basePrice, discountedPrice)
        if (isBasePriceLessThanDiscountedPrice) {
            binding.tvPriceStriked.text = priceDescription
        } else {
            binding.tvPriceStriked.setText("")
        }

        binding.tvPricePerUnit.setText(pricePerUnit)
    }
}
