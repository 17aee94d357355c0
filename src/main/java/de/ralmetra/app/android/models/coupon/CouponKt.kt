@file:JvmName("CouponKt")

package de.ralmetra.app.android.models.coupon

val Coupon.isActivated: Boolean
    get() = activated

/**
 * Any preview state other than NotPreview counts as a preview.
 */
val Coupon.isPreview: Boolean
    get() = previewState != Coupon.PreviewState.NotPreview

/**
 * An active coupon is one activated in the wallet (the coupons tab's bag slider shows these). A
 * joined lottery is in the wallet too, but is no activated coupon: the tab lists it as a row of its
 * own (its ticket bundle).
 */
val Coupon.isActive: Boolean
    get() = activated && !isLotteryCoupon

/**
 * An upcoming coupon is one still to be activated (the coupons tab's other coupons, previews of
 * later coupons and joined lotteries included).
 */
val Coupon.isUpcoming: Boolean
    get() = !isActive
