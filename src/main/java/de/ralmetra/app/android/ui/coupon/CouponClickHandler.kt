/*
 * Routes a click on a coupon screen view to one of five actions, chosen by the integer kind given
 * at construction, and casts the untyped payload to whatever that action needs. Two branches
 * navigate through the clicked view's NavController to a claim screen carrying a coupon ID. The
 * other three delegate to the details binding, forward to a filter view's own listener, or reset
 * the adapter's search settings. Every branch casts the payload unchecked, so a payload that does
 * not match its kind throws ClassCastException on click.
 */
package de.ralmetra.app.android.ui.coupon

import android.view.View
import androidx.navigation.Navigation
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.FragmentCouponDetailsBinding
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.handleClick

// One click listener for several coupon views; [kind] selects the action, any other value opens the lottery claim.
class CouponClickHandler(
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            CLICK_KIND_DORRILIA -> {
                val id = (payload as CouponDisplayModel).couponId
                val action = MainNavDirections.ToDorriliaClaim().apply { setCouponId(id) }
                val navController = Navigation.findNavController(view)
                navController.navigateSafely(action, null)
            }

            CLICK_KIND_COUPON_DETAILS -> {
                (payload as FragmentCouponDetailsBinding).handleClick(view)
            }

            // If the filter view has no clickListener set, the click does nothing.
            CLICK_KIND_CATEGORY_FILTER -> {
                (payload as CategoryFilterView).clickListener?.onClick(view)
            }

            CLICK_KIND_RESET_FILTER -> {
                (payload as LegacyCouponsAdapter.NoCouponsViewHolder).run {
                    // Both category and redemption-channel filters go back to
                    // CouponSearchSettings.DEFAULT before the change callback runs once.
                    adapter.settingsHolder.apply {
                        setCategories(CouponSearchSettings.DEFAULT.categoryFilters)
                        setRedemptionChannels(CouponSearchSettings.DEFAULT.redemptionChannels)
                    }
                    adapter.onSettingsChanged.run()
                }
            }

            else -> {
                val id = (payload as LegacyCouponsAdapter.LotteryTicketBundleViewHolder).ticketBundle.couponId
                val action = MainNavDirections.ToLotteryClaim().apply { setLotteryId(id) }
                val navController = Navigation.findNavController(view)
                navController.navigateSafely(action, null)
            }
        }
    }

    /**
     * The values are not in declaration order, and any kind outside 0 to 3 falls through to the
     * lottery claim branch.
     */
    companion object {
        internal const val CLICK_KIND_DORRILIA = 0
        internal const val CLICK_KIND_COUPON_DETAILS = 3
        internal const val CLICK_KIND_CATEGORY_FILTER = 2
        internal const val CLICK_KIND_RESET_FILTER = 1
    }
}
