/*
 * Makes a category filter row announce its coupon count: after the default node setup, the node
 * text is replaced by the filterOwnCoupons plural, picked by count and formatted with the original
 * text, then the count.
 */
package de.ralmetra.app.android.ui.search.filter

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import de.ralmetra.app.android.R

class CouponCategoryRowAccessibilityDelegate (
    val view: CouponFilterView,
    val count: Int
): View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setText(
            this.view.context.resources.getQuantityString(
                R.plurals.filterOwnCoupons,
                count,
                info.text.toString(),
                count)
        )
    }
}
