/*
 * Contract for turning either a coupon DTO or a stored coupon with its product EAN mappings into
 * the Coupon model.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings
import de.ralmetra.app.web.coupon.model.CouponDto

interface CouponFactory {
    fun toCoupon(couponDto: CouponDto): Coupon

    fun toCouponFromEntity(couponWithProductEanMappings: CouponWithProductEanMappings): Coupon
}
