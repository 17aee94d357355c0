/*
 * Return a coupon's ean or id only after passing it to the matching validate call; the property is
 * read once, so the value that was checked is the value returned.
 */
@file:JvmName("CouponTrackableKt")

package de.ralmetra.tracking.models

import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId

fun CouponTrackable.validatedEan(): String {
    val ean = ean
    CouponEan.validate(ean)
    return ean
}

fun CouponTrackable.validatedId(): String {
    val id = id.also { CouponId.validate(it) }
    return id
}
