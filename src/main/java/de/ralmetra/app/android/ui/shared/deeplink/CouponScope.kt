package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.business.repository.CouponRepository
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId

/**
 * Used inside deeplinks to resolve a deeplink by the coupon ean or id
 */
interface CouponScope {

    /**
     * Validates given parameter and resolves a deeplink by checking if a coupon with this id exists
     * @param couponRepository repository instance
     * @param deeplinkId a valid coupon id
     * @param onCouponByIdFound Returns instance
     */
    suspend fun <T> resolveDeeplinkById(
        couponRepository: CouponRepository,
        deeplinkId: String,
        onCouponByIdFound: () -> T,
    ): T? {
        // Only existence matters: the coupon is not passed to the callback. A missing coupon
        // returns null without calling it.
        return couponRepository.getCouponById(CouponId(deeplinkId).value)?.let {
            onCouponByIdFound()
        }
    }

    /**
     * Validates given parameter and resolves a deeplink by checking if a coupon with this ean exists
     * @param couponRepository repository instance
     * @param deeplinkEan a valid coupon ean
     * @param onCouponByEanFound Returns instance
     */
    suspend fun <T> resolveDeeplinkByEan(
        couponRepository: CouponRepository,
        deeplinkEan: String,
        onCouponByEanFound: () -> T,
    ): T? {
        // Same as the id lookup, matched by EAN. A null result means no coupon has this EAN, so
        // the callback did not run.
        return couponRepository.getCouponByEan(CouponEan(deeplinkEan).value)?.let {
            onCouponByEanFound()
        }
    }
}
