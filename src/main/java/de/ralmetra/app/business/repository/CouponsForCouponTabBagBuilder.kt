/*
 * Splits a coupon list into the two groups of the coupon tab: active coupons for the slider, and
 * upcoming coupons for the rest. Both groups pass the same category and redemption channel filters
 * built from the search settings. Active coupons are always sorted by ACTIVATED, while upcoming
 * ones use the sorting from the settings. Coupons that are neither active nor upcoming appear in
 * neither group.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.business.coupon.CouponCategoryFilterPredicate
import de.ralmetra.app.android.business.coupon.CouponRedemptionChannelFilterPredicate
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.coupon.isActive
import de.ralmetra.app.android.models.coupon.isUpcoming
import de.ralmetra.app.android.ui.coupon.CouponsForCouponTabBag
import de.ralmetra.app.business.util.sortCoupons

internal class CouponsForCouponTabBagBuilder(
    private val allCoupons: List<Coupon>,
    private val searchSettings: CouponSearchSettings,
) {
    operator fun invoke(): CouponsForCouponTabBag {
        val categoryFilter = CouponCategoryFilterPredicate(searchSettings.categoryFilters)
        val redemptionChannelFilter = CouponRedemptionChannelFilterPredicate(
            searchSettings.redemptionChannels
        )

        // The sequence runs all three filters in one pass without intermediate lists, and toList
        // is needed before sortCoupons.
        val activated = allCoupons.asSequence()
            .filter(Coupon::isActive)
            .filter(categoryFilter::test)
            .filter(redemptionChannelFilter::test)
            .toList()
            .sortCoupons(CouponSorting.ACTIVATED)

        // This builds new predicates from the same settings as above, so both groups are filtered
        // alike.
        val others = allCoupons.asSequence()
            .filter(Coupon::isUpcoming)
            .filter(CouponCategoryFilterPredicate(searchSettings.categoryFilters)::test)
            .filter(CouponRedemptionChannelFilterPredicate(searchSettings.redemptionChannels)::test)
            .toList()
            .sortCoupons(searchSettings.sorting)

        return CouponsForCouponTabBag(
            couponTabSliderCoupons = activated,
            otherCoupons = others
        )
    }
}
