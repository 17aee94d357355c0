@file:JvmName("CouponDaoKt")

package de.ralmetra.app.persistence.dao

import de.ralmetra.app.persistence.model.CouponEntity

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
