/*
 * A footer view that inflates its own layout and shows a total price string, already formatted by
 * the caller, in its price text view.
 */
package com.lorrilix.core.cart.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutTotalPriceViewBinding

class TotalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The getter throws if it is read before init binds the layout; after that, binding is never
     * null.
     */
    private var binding: ScLayoutTotalPriceViewBinding? = null
        get() = field!!

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.sc_layout_total_price_view, this)

        binding = ScLayoutTotalPriceViewBinding.bind(view)
    }

    fun setFormattedTotal(total: String) {
        binding?.priceTextView?.text = total
    }
}
