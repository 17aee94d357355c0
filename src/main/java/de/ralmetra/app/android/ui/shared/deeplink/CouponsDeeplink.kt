/*
 * Turns the query parameters of a "coupons" deeplink into coupon search settings, then opens the
 * main screen's coupons tab with them. Sorting, categories and channels are each read as
 * comma-separated numeric filter ids. Ids that are unknown or not numbers are dropped, and a
 * missing parameter falls back to CouponSearchSettings.DEFAULT. The activity starts only when the
 * returned Single is subscribed.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import javax.inject.Inject

class CouponsDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "coupons",
    tracking = tracking,
) {
    override fun resolve(context: Context, path: String): Single<Boolean> {
        // Only the first comma-separated value counts, so "sorting=3,5" looks up id 3 alone. A
        // non-number or unknown id gives null, and the default sorting is used.
        val sorting = uri.getQueryParameter("sorting")
            ?.split(',')?.firstOrNull()
            ?.toIntOrNull()
            ?.let { filterId -> CouponSorting.entries.firstOrNull { it.filterId == filterId } }

        // Keeps each category whose filterId equals a listed number. If the parameter is present
        // but no id matches, the empty list replaces the default filters instead of falling back.
        val categories = uri.getQueryParameter("categories")
            ?.split(',')?.mapNotNull { filterId ->
                CouponCategory.entries.firstOrNull { it.filterId == filterId.toIntOrNull() }
            }

        // Reads the singular key "channel" and follows the same rule as categories.
        val channels = uri.getQueryParameter("channel")
            ?.split(',')?.mapNotNull { filterId ->
                CouponRedemptionChannel.entries.firstOrNull { it.filterId == filterId.toIntOrNull() }
            }
        val settings = CouponSearchSettings.DEFAULT.copy(
            sorting = sorting ?: CouponSearchSettings.DEFAULT.sorting,
            categoryFilters = categories ?: CouponSearchSettings.DEFAULT.categoryFilters,
            redemptionChannels = channels ?: CouponSearchSettings.DEFAULT.redemptionChannels
        )

        val intent = MainActivity.createIntentForTab(
            context = context,
            tab = MainNavigationController.Tab.COUPONS,
            resourceId = R.id.couponLottery,
            canScanCode = false
        ).apply {
            putExtra("coupon_search_settings", settings)
        }

        // The exception an intent raises in startActivity becomes an error here, which
        // resolveAndOpen turns into false.
        return Single.fromCallable {
            context.startActivity(intent)
            true
        }
    }
}
