/*
 * Holds a fixed set of CouponType values treated as supported; Birthday, Lottery and
 * AppclusivePromotion are left out of it.
 */
package de.ralmetra.app.android.models.coupon

object CouponTypes {

    val supportedTypes = setOf(
        CouponType.Default,
        CouponType.PAccount,
        CouponType.Babyworld,
        CouponType.Prize,
        CouponType.Personalized,
        CouponType.Bonus,
        CouponType.BabyworldExclusive,
        CouponType.Package,
        CouponType.Variant,
        CouponType.IndividualBulk,
        CouponType.ScannedSpecial
    )
}
