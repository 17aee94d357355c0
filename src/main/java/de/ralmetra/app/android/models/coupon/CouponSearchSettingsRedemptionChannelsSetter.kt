/*
 * Returns a copy of the given CouponSearchSettings whose redemptionChannels is the passed list;
 * every other field is carried over by copy.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsRedemptionChannelsSetter :
    (CouponSearchSettings, List<CouponRedemptionChannel>) -> CouponSearchSettings {
    override fun invoke(couponSearchSettings: CouponSearchSettings, value: List<CouponRedemptionChannel>): CouponSearchSettings {
        return couponSearchSettings.copy(redemptionChannels = value)
    }
}
