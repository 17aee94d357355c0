/*
 * Shows an availability status by inflating its own layout and binding an icon, a semaphore, a
 * title, a store line and a chevron. An XML attribute picks a compact or regular size, and it is
 * read only during construction. Store details open through a click object built from this view
 * and the stock model. A host can assign a Control.
 */
package de.ralmetra.app.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.forView
import de.ralmetra.app.android.ui.product.StockInStoreUiModel
import com.google.android.material.snackbar.a_2

class AvailabilityView(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {
    /**
     * Stays null until a host assigns it.
     */
    var control: AvailabilityView.Control? = null

    internal val semaphore: View
    internal val title: TextView
    /** The store line under the title. */
    internal val store: TextView
    internal val chevron: View
    private val icon: ImageView
    private val compact: Boolean

    init {
        // The layout is inflated with attachToRoot false and then added, so its root becomes a
        // single child of this view and keeps its own layout params.
        val root = LayoutInflater.from(context).inflate(R.layout.view_availability, this, false)
        addView(root)

        // Views
        icon = ViewBindings.findChildViewById<ImageView>(root, R.id.availability_icon) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(R.id.availability_icon)}"
        )
        // Each lookup throws NullPointerException naming the missing ID, so a layout that lacks
        // any of these children fails at construction.
        semaphore =
            ViewBindings.findChildViewById<View>(root, R.id.availability_semaphore) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.availability_semaphore)}"
            )
        store = ViewBindings.findChildViewById<TextView>(root, R.id.availability_subtitle) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(R.id.availability_subtitle)}"
        )
        chevron = ViewBindings.findChildViewById<View>(root, R.id.availability_chevron) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(R.id.availability_chevron)}"
        )
        title = ViewBindings.findChildViewById<TextView>(root, R.id.availability_title) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(R.id.availability_title)}"
        )

        // Attributes
        var isCompact = false

        // attrs is null when the view is built in code, which leaves compact false.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AvailabilityView, 0, 0)
            isCompact = ta.getBoolean(R.styleable.AvailabilityView_compact, false)
            // Recycling must come after the last attribute read.
            ta.recycle()
        }
        compact = isCompact

        // Layout adjustments
        val semaphoreLayoutParams =
            (semaphore.layoutParams as ViewGroup.MarginLayoutParams).apply {
                val dimensionConverter = this@AvailabilityView.forView()

                // Compact gives a 12sp title and a 2dp top margin on the semaphore, regular gives
                // 15sp and 4dp.
                if (isCompact) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    // setMargins also sets the left, right and bottom margins to zero.
                    setMargins(0, dimensionConverter.dpToPx(2), 0, 0)
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    setMargins(0, dimensionConverter.dpToPx(4), 0, 0)
                }
            }
        // Reassigning the params makes the changed margin take effect.
        semaphore.layoutParams = semaphoreLayoutParams
    }

    /** Set by a host that shows no store line, chevron or store details click. */
    var hideStoreInfo: Boolean = false

    /** Opens the store of [stockInStore] through [control] (the compiled in-stock click, a_2 kind 25). */
    fun showStoreDetails(stockInStore: StockInStoreUiModel<*>) = a_2(25, this, stockInStore).onClick(this)

    interface Control {
        fun refresh()

        // The in-stock click (a_2 kind 25) calls this when the shown model has a store.
        fun onInStockClicked()
    }
}
