/*
 * Builds one item view per payment method, marks the one whose id matches the given selection, and
 * forwards item clicks to its own listener with the full PaymentMethod. Selecting an item re-marks
 * every child so that only items with that id stay selected.
 */
package com.lorrilix.core.payment.recurring.option

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import com.lorrilix.core.payment.methods.PaymentMethod

class AddablePaymentMethodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    interface AddablePaymentMethodsListener {
        fun onSelect(method: PaymentMethod)
        fun onClick(method: PaymentMethod)
    }

    var listener: AddablePaymentMethodsListener? = null

    fun setContent(methods: List<PaymentMethod>, selection: PaymentMethod) {
        // Clearing first lets repeated calls rebuild the row instead of appending; onSelected
        // casts every child, so only item views may be added here.
        removeAllViews()

        methods.forEach { paymentMethod ->
            val view = AddablePaymentMethodItemView(context)
            view.setContent(paymentMethod)
            view.select(paymentMethod.id == selection.id)
            // With one method the indicator is hidden; with two or more it is shown.
            view.showSelection = methods.size > 1
            view.listener = object : AddablePaymentMethodItemView.AddablePaymentMethodItemListener {
                override fun onClick(paymentMethodId: String) {
                    listener?.onClick(paymentMethod)
                }

                override fun onSelected(paymentMethodId: String) {
                    // Matching is by id, so methods sharing an id would all become selected.
                    for (child in this@AddablePaymentMethodsView.children) {
                        val addablePaymentMethodItemView = child as AddablePaymentMethodItemView
                        addablePaymentMethodItemView.select(addablePaymentMethodItemView.paymentMethodId == paymentMethodId)
                    }
                    listener?.onSelect(paymentMethod)
                }
            }
            // Zero width and weight 1 give each item an equal share of the width when the layout
            // is horizontal.
            addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f))
        }
    }

}
