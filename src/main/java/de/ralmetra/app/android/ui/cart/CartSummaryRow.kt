/*
 * A title-and-value row for cart summary lines. setRowContent applies one text appearance to both
 * texts. bindShippingCost hides the row for an Irrelevant cost and otherwise fills it with the
 * free-shipping text or the preformatted cost.
 */
package de.ralmetra.app.android.ui.cart

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CartSummaryRowViewBinding

class CartSummaryRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    internal val binding: CartSummaryRowViewBinding

    init {
        // Inflating with this as root makes the row's views children of this layout before bind
        // looks them up.
        LayoutInflater.from(context).inflate(R.layout.cart_summary_row, this)
        // bind throws a NullPointerException naming the missing view when the title or value is
        // not found.
        binding = CartSummaryRowViewBinding.bind(this)
    }

    fun setRowContent(
        @StyleRes style: Int,
        title: String,
        value: String
    ) {
        binding.cartSummaryTitle.run {
            text = SpannedString(title)
            // The same style goes to the title and the value, so both always share one text
            // appearance.
            setTextAppearance(style)
        }
        binding.cartSummaryValue.run {
            // An empty value shows "N/A"; the title is shown as given.
            text = value.ifEmpty { "N/A" }
            setTextAppearance(style)
        }
    }

    fun bindShippingCost(
        shippingCost: CartUiModel.CartListItem.SummaryModel.ShippingCostModel,
        @StringRes titleRes: Int
    ) {
        val isIrrelevant = shippingCost is CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Irrelevant
        // Irrelevant only hides the row; the texts from an earlier bind stay in place.
        visibility = if (isIrrelevant) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!isIrrelevant) {
            setRowContent(
                R.style.TextAppearance_Ralmetra_Small,
                context.getString(titleRes),
                when (shippingCost) {
                    is CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Free -> context.getString(R.string.cart_summary_value_free_shipping)
                    is CartUiModel.CartListItem.SummaryModel.ShippingCostModel.Cost -> shippingCost.formattedValue
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
    }
}
