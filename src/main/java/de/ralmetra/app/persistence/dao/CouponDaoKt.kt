@file:JvmName("CouponDaoKt")

package de.ralmetra.app.persistence.dao

import de.ralmetra.app.persistence.model.CouponEntity
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings

/**
 * Single-id form of findById. Returns null when no coupon has this id.
 */
public suspend fun CouponDao.findById(id: String): CouponEntity? {
    return findById(listOf(id)).firstOrNull()
}

/**
 * Inserts one coupon through the list-based insertCoupons.
 */
public suspend fun CouponDao.insert(coupon: CouponEntity) {
    insertCoupons(listOf(coupon))
}

/**
 * Stores the coupon, inserting it or replacing the stored row with the same id.
 */
public suspend fun CouponDao.save(coupon: CouponEntity) {
    upsertCoupon(coupon)
}

public suspend fun CouponDao.upsert(coupon: CouponEntity) {
    upsertCoupon(coupon)
}

public suspend fun CouponDao.updateCoupon(coupon: CouponEntity) {
    update(coupon)
}

public suspend fun CouponDao.updateCouponEntity(coupon: CouponEntity) {
    update(coupon)
}

/**
 * The coupon with this id and its product EAN mappings, or null when no coupon has this id.
 */
public suspend fun CouponDao.getCouponWithMappings(couponId: String): CouponWithProductEanMappings? =
    getCouponWithProductEanMappingsById(couponId)

public suspend fun CouponDao.findCouponWithMappings(couponId: String): CouponWithProductEanMappings? =
    getCouponWithProductEanMappingsById(couponId)
