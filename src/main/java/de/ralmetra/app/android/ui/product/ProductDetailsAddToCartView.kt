/*
 * A composite view that inflates its layout into itself and exposes the add-to-cart widget,
 * headline, separator and date text. Its setters pass listeners and the tracking behaviour
 * straight to the inner AddToCartView. The companion builds the weekday-and-date text for a date.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsAddToCartViewBinding
import de.ralmetra.app.android.ui.shared.view.AmountPicker
import de.ralmetra.app.android.ui.shared.view.Separator
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import kotlin.time.Instant
import java.util.Date

class ProductDetailsAddToCartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ProductDetailsAddToCartViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The binding properties are nullable, so !! makes construction throw if the inflated layout
     * lacks one of these views.
     */
    val addToCart: AddToCartView = binding.addToCart!!
    val headline: TextView = binding.headline!!
    val separator: Separator = binding.separator!!
    val dateText: TextView = binding.dateText!!

    fun setAmountPickerTrackingBehaviour(
        trackingBehaviour: AmountPicker.TrackingBehaviour
    ) {
        addToCart.setAmountPickerTrackingBehaviour(trackingBehaviour)
    }

    fun setOnAddToCartButtonClickListener(onAddToCartButtonClick: (Int) -> Unit) {
        addToCart.setOnAddToCartButtonClickListener(onAddToCartButtonClick)
    }

    fun setOnAmountChangedListener(listener: (previous: Int, actual: Int) -> Unit) {
        addToCart.setOnAmountChangedListener(listener)
    }

    companion object {
        fun formatWeekdayAndDate(
            timeProvider: TimeProvider,
            textView: TextView,
            date: Date
        ) : String {
            // The date becomes a local date in the provider's time zone, so the weekday follows
            // that zone rather than the JVM default.
            val localDate = Instant.fromEpochMilliseconds(date.time).toLocalDate(timeProvider.timeZone)
            // The textView only lends its context; the string is returned and not set on the view.
            // The resource gets the weekday as its first argument and the numeric date as its
            // second.
            return textView.context.getString(
                R.string.ui_product_details_eta_date,
                localDate.formatDate(textView.context, RsmDateFormat.WEEKDAY),
                localDate.formatDate(textView.context, RsmDateFormat.NUMERIC),
            )
        }
    }
}
