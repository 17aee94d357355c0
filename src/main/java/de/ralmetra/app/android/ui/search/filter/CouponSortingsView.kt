/*
 * Wraps the coupon sorting radio group. The layout is inflated without attaching, added as a
 * child, then bound only after all three sorting radio buttons are found under it.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentCouponSortingsRadioGroupBinding

class CouponSortingsView(context: Context) : FrameLayout(context) {
    val binding: ComponentCouponSortingsRadioGroupBinding

    init {
        val from = LayoutInflater.from(context)
        val categoryRadioGroup = from.inflate(R.layout.component_coupon_sortings_radio_group, this, false)
        addView(categoryRadioGroup)
        this.binding = bindRadioGroup(categoryRadioGroup)
    }

    /**
     * Checks relevance, validity ascending, then validity descending; id keeps the first one not
     * found, so a layout lacking sorting_end_of_validity_asc names that resource in the exception.
     */
    private fun bindRadioGroup(view: View): ComponentCouponSortingsRadioGroupBinding {
        var id = R.id.sorting_relevance
        if (ViewBindings.findChildViewById<RadioButton>(view, id) == null) {
        } else {
            id = R.id.sorting_end_of_validity_asc
            if (ViewBindings.findChildViewById<RadioButton>(view, id) == null) {
            } else {
                id = R.id.sorting_end_of_validity_desc
                if (ViewBindings.findChildViewById<RadioButton>(view, id) == null) {
                } else {
                    // The root view itself must be a RadioGroup, or the cast throws
                    // ClassCastException.
                    return ComponentCouponSortingsRadioGroupBinding(view as RadioGroup)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
