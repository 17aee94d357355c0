/*
 * Returns the redemption channel list of a CouponSearchSettings; an instance can be passed
 * wherever a getter function is expected.
 */
package de.ralmetra.app.android.models.coupon

class CouponSearchSettingsRedemptionChannelsGetter :
    (CouponSearchSettings) -> List<CouponRedemptionChannel> {
    override fun invoke(couponSearchSettings: CouponSearchSettings): List<CouponRedemptionChannel> {
        return couponSearchSettings.redemptionChannels
    }
}
