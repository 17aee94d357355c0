/*
 * Builds filter entries for redemption channels: for each channel, create counts the coupons the
 * redeemability check accepts for that channel alone, and marks the entry selected when the
 * channel is in the passed list.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.business.util.isRedeemableInAnyChannel

data class CouponRedemptionChannelInFilterModel(
    val redemptionChannel: CouponRedemptionChannel,
    val resultCount: Int,
    val isSelected: Boolean
) {
    companion object {
        /** One entry per redemption channel, in declaration order. */
        fun createList(
            coupons: List<CouponDisplayModel>,
            selectedRedemptionChannels: List<CouponRedemptionChannel>,
        ) = CouponRedemptionChannel.values().map { create(coupons, selectedRedemptionChannels, it) }

        /**
         * createList passes its selected channels in as availableRedemptionChannels, so this list
         * decides isSelected.
         */
        fun create(
            coupons: List<CouponDisplayModel>,
            availableRedemptionChannels: List<CouponRedemptionChannel>,
            redemptionChannel: CouponRedemptionChannel
        ): CouponRedemptionChannelInFilterModel {
            var count = 0
            for (couponDisplayModel in coupons) {
                // Each channel is checked on its own, so one coupon can add to several entries.
                if (couponDisplayModel.isRedeemableInAnyChannel(listOf<CouponRedemptionChannel>(redemptionChannel)) && (count + 1).also {
                        // A count that wraps past Int.MAX_VALUE to a negative value throws
                        // ArithmeticException.
                        count = it
                    } < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            return CouponRedemptionChannelInFilterModel(
                redemptionChannel,
                count,
                availableRedemptionChannels.contains(redemptionChannel)
            )
        }
    }
}
