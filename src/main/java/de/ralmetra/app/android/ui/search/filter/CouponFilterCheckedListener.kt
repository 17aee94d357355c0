/*
 * Forwards a compound button's new checked state to a callback together with the enum item the
 * listener was built for. The item is cast by kind before the call, so an item that does not match
 * its kind throws ClassCastException.
 */
package de.ralmetra.app.android.ui.search.filter

import android.widget.CompoundButton
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel

class CouponFilterCheckedListener(
    private val onSelected: (Any, Boolean) -> Unit,
    private val item: Enum<*>,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The button argument is not used; only the stored item and isChecked reach onSelected.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // kind 0 holds a category, any other kind a redemption channel
        when (kind) {
            0 -> {
                onSelected(item as CouponCategory, isChecked)
            }

            else -> {
                onSelected(item as CouponRedemptionChannel, isChecked)
            }
        }
    }
}
