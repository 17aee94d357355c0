/*
 * Contract for building a stored coupon row from a coupon DTO, optionally merged with the row
 * already stored.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.web.coupon.model.CouponDto

interface CouponEntityFactory {
    fun createEntity(couponDto: CouponDto): CouponEntity
    fun updateEntity(couponDto: CouponDto, oldEntity: CouponEntity?): CouponEntity
}
