/*
 * Handles the two click actions of the coupons screen, chosen by type. Type 0 records a
 * filter-opened event and navigates to the coupon filter with the current search settings. Any
 * other type starts the scanner activity in coupon-scanning mode. Both read from the fragment at
 * click time, so the fragment must be attached to a context.
 */
package de.ralmetra.app.android.ui.coupon

import android.view.View
import androidx.navigation.findNavController
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.ui.scanner.ScannerActivity
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.models.SearchContext

class CouponsClickHandler(
    private val fragment: CouponsFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val settings: CouponSearchSettings = fragment.couponSearchSettingsHolder.state.value
                fragment.tracking.track(buildEvent("coupons_filterOpened", null))
                // The clicked view is needed to find the nav controller, so a null view throws
                // NullPointerException.
                v!!.findNavController().navigateSafely(CouponsFragmentDirections.toCouponsFilter(settings, SearchContext.COUPONS))
            }
            else -> {
                val context = fragment.requireContext()
                val mode: ScannerActivity.Mode? = ScannerActivity.Mode.SCAN_COUPONS
                val intent = context.createIntent(ScannerActivity::class.java, null)
                if (mode != null) {
                    // The scanner receives its mode as the enum constant's name under the "mode"
                    // extra, here SCAN_COUPONS.
                    intent.putExtra("mode", mode.name)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
