/*
 * Turns the checked radio button of the coupon sorting group into a CouponSorting and passes it to
 * the callback. Three button ids are mapped.
 */
package de.ralmetra.app.android.ui.search.filter

import android.widget.RadioGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponSorting

class CouponSortingRadioListener(
    private val onSorting: (sorting: CouponSorting) -> Unit
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        // Any other id throws, including the -1 that RadioGroup reports when its check is cleared,
        // and then onSorting is not called.
        val sorting =
            when (checkedId) {
                R.id.couponSortingActivated -> CouponSorting.ACTIVATED
                R.id.couponSortingExpiringSoon -> CouponSorting.EXPIRING_SOON
                R.id.couponSortingNewest -> CouponSorting.NEW
                else -> throw IllegalArgumentException("Unable to resolve radio button ID to Sorting option.")
            }

        onSorting(sorting)
    }
}
