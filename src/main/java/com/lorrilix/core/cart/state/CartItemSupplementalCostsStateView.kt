/*
 * Shows one cart item's first supplemental cost as a text line beside its formatted total.
 * Construction inflates the layout into this view and binds to it; setupView then fills both text
 * fields and must get a non-empty list. The cost line depends on the cost type: free-shipping
 * text, a quantity plural built from a type-specific label or the cost's name, or the raw name
 * alone.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartItemSupplementalCostsStateBinding

import com.lorrilix.core.networking.SupplementalCostType
import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.support.ui.helper.PriceFormatter

import kotlin.jvm.JvmOverloads

class CartItemSupplementalCostsStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init, so binding is non-null for every call made after construction.
     */
    private var _binding: ScLayoutCartItemSupplementalCostsStateBinding? = null
    private val binding get() = _binding!!

    init {
        // Inflating with this as root attaches the layout's views to this ConstraintLayout, where
        // bind then finds them.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_supplemental_costs_state, this)
        _binding = ScLayoutCartItemSupplementalCostsStateBinding.bind(this)
    }

    fun setupView(supplementalCosts: List<SupplementalCost>, discountedValue: Double, value: Double) {
        // Only the first cost is shown; an empty list throws IndexOutOfBoundsException here.
        val supplementalCost = supplementalCosts[0]
        when (supplementalCost.type) {
            SupplementalCostType.SHIPPING -> {
                // A shipping value of exactly 0.0 shows the free-shipping text and skips the
                // plural.
                if (supplementalCost.value == 0.0) {
                    binding.costsTextView.text = context.getString(R.string.sc_shipping_for_free)
                } else {
                    // The quantity both selects the plural form and fills the first format
                    // argument. For example, quantity 2 picks the form for 2 and passes 2, the
                    // formatted price and the articles label.
                    binding.costsTextView.text = context.resources.getQuantityString(
                        R.plurals.sc_shipping_multiple,
                        supplementalCost.quantity,
                        supplementalCost.quantity,
                        PriceFormatter.format(supplementalCost.price),
                        context.getString(R.string.sc_shipping_articles)
                    )
                }
            }
            // Reuses the shipping plural resource, swapping in the deposit label.
            SupplementalCostType.DEPOSIT -> {
                binding.costsTextView.text = context.resources.getQuantityString(
                    R.plurals.sc_shipping_multiple,
                    supplementalCost.quantity,
                    supplementalCost.quantity,
                    PriceFormatter.format(supplementalCost.price),
                    context.getString(R.string.sc_cart_deposit_for_bottles)
                )
            }
            SupplementalCostType.RAW -> {
                binding.costsTextView.text = supplementalCost.name
            }
            else -> {
                // Any other type reuses the same plural, with the cost's own name as the label.
                binding.costsTextView.text = context.resources.getQuantityString(
                    R.plurals.sc_shipping_multiple,
                    supplementalCost.quantity,
                    supplementalCost.quantity,
                    PriceFormatter.format(supplementalCost.price),
                    supplementalCost.name
                )
            }
        }

        // The total line is set for every type, from the discounted and base values passed in.
        binding.costsValueTextView.text = PriceFormatter.formatPricesAndStyle(discountedValue, value, true)
    }
}
