/*
 * Hosts one checkbox row of the coupon filter and binds it either to a coupon category or to a
 * redemption channel. Both setModel overloads go through bindRow with a label resolved from the
 * model, its selection and a CouponFilterCheckedListener carrying the item and a kind, 0 for
 * category and 1 for channel. They then install an accessibility delegate that adds the result
 * count to the spoken text. The caller's typed callback gets the item cast back to its own type.
 */
package de.ralmetra.app.android.ui.search.filter

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import de.ralmetra.app.android.databinding.ComponentSearchFilterCheckboxBinding
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.ui.coupon.getCategoryLabelRes
import de.ralmetra.app.android.ui.coupon.getRedeemOptionTextId

class CouponFilterView(context: Context) : FrameLayout(context) {
    val binding: ComponentSearchFilterCheckboxBinding

    init {
        val from = LayoutInflater.from(context)
        // Passing true attaches the inflated row to this frame directly.
        this.binding = ComponentSearchFilterCheckboxBinding.inflate(from, this, true)
    }

    /** A category row: its label, its selection and its coupon count for accessibility (kind 0). */
    fun setModel(model: CouponCategoryInFilterModel, onSelected: (CouponCategory, Boolean) -> Unit) {
        bindRow(
            context.getString(model.category.getCategoryLabelRes()),
            model.isSelected,
            CouponFilterCheckedListener({ item, checked -> onSelected(item as CouponCategory, checked) }, model.category, 0),
        )
        // The delegate is replaced on every bind, so a reused view reports the count of its latest
        // model.
        accessibilityDelegate = CouponCategoryRowAccessibilityDelegate(this, model.resultCount)
    }

    /** A redemption channel row (kind 1). */
    fun setModel(model: CouponRedemptionChannelInFilterModel, onSelected: (CouponRedemptionChannel, Boolean) -> Unit) {
        bindRow(
            context.getString(model.redemptionChannel.getRedeemOptionTextId()),
            model.isSelected,
            CouponFilterCheckedListener({ item, checked -> onSelected(item as CouponRedemptionChannel, checked) }, model.redemptionChannel, 1),
        )
        accessibilityDelegate = RedemptionChannelRowAccessibilityDelegate(this, model.resultCount)
    }

    private fun bindRow(label: String, selected: Boolean, listener: CouponFilterCheckedListener) {
        binding.label.text = label
        // The listener is set after the state, so binding a row does not count as a toggle.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selected
        binding.checkBox.setOnCheckedChangeListener(listener)
    }
}
