/*
 * Shows a money string in either a full or a compact inflated layout, chosen once from the
 * compactLayout XML attribute. setValue formats the text, and setDiscount switches the price text
 * appearance only in the full layout.
 */
package de.ralmetra.app.android.ui.shared.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.shared.Money

class MoneyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var compactLayout = false
    private lateinit var valueView: TextView

    init {
        // Views are inflated only when attributes are given, as when the view comes from XML.
        // valueView is set in both branches.
        if (attrs != null) {
            attrs.let {
                val a: TypedArray =
                    context.obtainStyledAttributes(it, R.styleable.MoneyView, 0, 0)
                // The finally block recycles the TypedArray even when a required child view is
                // missing and the lookup throws.
                try {
                    compactLayout =
                        a.getBoolean(R.styleable.MoneyView_compactLayout, false)
                    if (compactLayout) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_money_compact, this)
                        valueView = ViewBindings.findChildViewById<TextView>(this, R.id.text_view_value)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    resources.getResourceName(R.id.text_view_value)
                            )
                        // The compact layout must also contain the currency view. It is checked
                        // for but not kept.
                        ViewBindings.findChildViewById<View>(this, R.id.text_view_currency)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    resources.getResourceName(R.id.text_view_currency)
                            )
                    } else {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_money, this)
                        valueView = ViewBindings.findChildViewById<TextView>(this, R.id.text_view_value)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    resources.getResourceName(R.id.text_view_value)
                            )
                    }
                } finally {
                    a.recycle()
                }
            }
        }
    }

    fun setDiscount(value: Boolean) {
        // In the compact layout this call has no effect.
        if (compactLayout) return
        if (value) {
            valueView.setTextAppearance(R.style.TextAppearance_App_Body2_PriceDiscount)
        } else {
            valueView.setTextAppearance(R.style.TextAppearance_App_Body2_Price)
        }
    }

    fun setValue(value: String) {
        when {
            // An empty string shows N/A. When Money.isMoneyValue accepts the string, all spaces
            // are removed, so an accepted "1 000" would show as "1000". Anything else is shown as
            // given.
            value.isEmpty() -> valueView.text = "N/A"
            Money.isMoneyValue(value) -> valueView.text = value.replace(" ", "")
            else -> valueView.text = value
        }
    }
}
