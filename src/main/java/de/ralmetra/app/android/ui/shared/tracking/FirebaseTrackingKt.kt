/*
 * Extension functions add coupon, product, toggle, banner and position parameters to a
 * FirebaseTrackingParamBuilder, mostly through its put methods, which skip null or empty values.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.shared.IndexedTrackable
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.ProductTrackable

internal fun FirebaseTrackingParamBuilder.logCoupon(trackable: CouponTrackable) {
    putString("coupon_ean", trackable.ean)
    putString("coupon_name", trackable.name)
}

/**
 * A null trackable adds nothing, since each value becomes null and is skipped.
 */
internal fun FirebaseTrackingParamBuilder.logProduct(trackable: ProductTrackable?) {
    putString("ean", trackable?.ean)
    putString("product_name", trackable?.name)
    putString("brand_name", trackable?.brand)
}

internal fun FirebaseTrackingParamBuilder.logToggleStatus(
    enabled: Boolean
) {
    // Bypasses the builder's null and length checks by writing the bundle directly.
    bundle.putBoolean("toggle_status".take(40), enabled)
}

internal fun FirebaseTrackingParamBuilder.logBanner(
    trackable: BannerTrackable,
    isOpen: Boolean
) {
    putLong("banner_id", trackable.bannerId)
    putLong("campaign_id", trackable.campaignId)
    if (isOpen) {
        // Only opened banners carry the link.
        putString("ctaLink", trackable.callToActionLink)
    }
    if (trackable is IndexedTrackable) {
        logPosition(trackable.position, trackable.id)
    }
}

/**
 * Shifts zero-based values to one-based, so 0 and 4 are logged as 1 and 5.
 */
internal fun FirebaseTrackingParamBuilder.logPosition(position: Int, maxPosition: Int) {
    putInt("position", position + 1)
    putInt("maxPosition", maxPosition + 1)
}
