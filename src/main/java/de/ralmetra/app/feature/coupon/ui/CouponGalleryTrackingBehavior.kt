/*
 * Gives gallery tracking its own type without adding anything to the coupon tracking contract.
 */
package de.ralmetra.app.feature.coupon.ui

interface CouponGalleryTrackingBehavior : CouponTrackingBehavior
