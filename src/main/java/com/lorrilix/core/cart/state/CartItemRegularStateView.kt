/*
 * Custom cart row view that inflates its own layout once and is then filled by setupView with the
 * item's price lines. When there are no supplemental costs it shows a quantity-times-unit-price
 * line. Otherwise it hides that line and shows a label for the first supplemental cost, worded by
 * supplement type. Both branches set the total line the same way. setupView looks up the inflated
 * children by id, so it relies on the inflation done in init.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import com.lorrilix.core.networking.SupplementType
import com.lorrilix.core.networking.cart.SupplementalCost
import com.lorrilix.core.support.ui.helper.CurrencyFormatter

class CartItemRegularStateView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyle: Int = 0) : ConstraintLayout(
        context,
        attrs,
        defStyle
) {

    init {
        // Passing this with attachToRoot true makes the layout's views children of this view,
        // which is what the findViewById calls in setupView depend on.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_regular_state, this, true)
    }


    fun setupView(
        portions: List<SupplementalCost>?,
        quantity: Int,
        unitPrice: Double,
        totalPrice: Double,
        charityPrice: Double
    ) {
        // A null list and an empty list are handled alike and both take the
        // quantity-and-unit-price branch.
        if (portions.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.lcirsSupplementalCostsTxt)!!.apply {
                visibility = GONE
            }
            findViewById<AppCompatTextView>(R.id.lcirsQuantifiedPriceTxt)!!.apply {
                // For example, quantity 2 and unitPrice 1.5 give "2x " followed by the formatter's
                // rendering of 1.5.
                text = "${quantity}x ${CurrencyFormatter.format(unitPrice)}"
                visibility = VISIBLE
            }

            findViewById<AppCompatTextView>(R.id.lcirsTotalPriceTxt)!!.apply {
                text = CurrencyFormatter.formatPricesAndStyle(totalPrice, charityPrice, true)
            }
        } else {
            // Only the first entry is rendered, and the list is known to be non-empty here.
            val supplementalCost = portions[0]
            findViewById<AppCompatTextView>(R.id.lcirsSupplementalCostsTxt)!!.apply {
                text = when (supplementalCost.type) {
                    // The quantity picks the plural form and is also the first format argument,
                    // followed by the formatted price and the label.
                    SupplementType.DEPOSIT -> context.resources.getQuantityString(
                        R.plurals.sc_cart_supplemental_costs,
                        supplementalCost.quantity,
                        supplementalCost.quantity,
                        CurrencyFormatter.format(supplementalCost.price),
                        context.getString(R.string.sc_cart_deposit)
                    )
                    SupplementType.SHIPPING -> {
                        // Free shipping is chosen by an exact 0.0 on value, while the priced text
                        // formats price instead.
                        if (supplementalCost.value == 0.0) {
                            context.getString(R.string.sc_cart_free_shipping)
                        } else {
                            context.resources.getQuantityString(
                                R.plurals.sc_cart_supplemental_costs,
                                supplementalCost.quantity,
                                supplementalCost.quantity,
                                CurrencyFormatter.format(supplementalCost.price),
                                context.getString(R.string.sc_cart_shipping)
                            )
                        }
                    }
                    // RAW supplements show their name as given, with no quantity or price.
                    SupplementType.RAW -> supplementalCost.name
                    else -> context.resources.getQuantityString(
                        R.plurals.sc_cart_supplemental_costs,
                        supplementalCost.quantity,
                        supplementalCost.quantity,
                        CurrencyFormatter.format(supplementalCost.price),
                        supplementalCost.name
                    )
                }
            }
            findViewById<AppCompatTextView>(R.id.lcirsQuantifiedPriceTxt)!!.apply {
                visibility = GONE
            }
            // The supplemental line was hidden if the view was previously set up for the other
            // branch, so it is made visible again here.
            findViewById<AppCompatTextView>(R.id.lcirsSupplementalCostsTxt)!!.apply {
                visibility = VISIBLE
            }

            findViewById<AppCompatTextView>(R.id.lcirsTotalPriceTxt)!!.apply {
                text = CurrencyFormatter.formatPricesAndStyle(totalPrice, charityPrice, true)
            }
        }
    }
}
