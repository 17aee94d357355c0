package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.content.BannerTrackable
import de.ralmetra.app.android.models.shared.IndexedTrackable
import de.ralmetra.app.android.models.tracking.CouponTrackable
import de.ralmetra.app.android.models.tracking.ProductTrackable

internal fun logCoupon(builder: FirebaseTrackingParamBuilder, trackable: CouponTrackable) {
    builder.putString("coupon_ean", trackable.ean)
    builder.putString("coupon_name", trackable.name)
}

internal fun logProduct(builder: FirebaseTrackingParamBuilder, trackable: ProductTrackable) {
    builder.putString("ean", trackable.ean)
    builder.putString("product_name", trackable.name)
    builder.putString("brand_name", trackable.articleNumber)
}

internal fun logToggleStatus(
    builder: FirebaseTrackingParamBuilder,
    enabled: Boolean
) {
    // Writes to the bundle directly because the builder has no boolean setter, but still cuts the
    // name to 40 characters.
    builder.bundle.putBoolean("toggle_status".take(40), enabled)
}

internal fun logBanner(
    builder: FirebaseTrackingParamBuilder,
    trackable: BannerTrackable,
    hasCallToAction: Boolean
) {
    builder.putLong("banner_id", trackable.bannerId)
    builder.putLong("campaign_id", trackable.campaignId)
    if (hasCallToAction) {
        builder.putString("ctaLink", trackable.callToActionLink)
    }
    // Position parameters are added only for indexed banners.
    if (trackable is IndexedTrackable) {
        logPosition(builder, trackable.position, trackable.id)
    }
}

/**
 * Adds one to both values, so a zero-based position 2 with max 9 is logged as 3 and 10.
 */
internal fun logPosition(builder: FirebaseTrackingParamBuilder, position: Int, maxPosition: Int) {
    builder.putInt("position", position + 1)
    builder.putInt("maxPosition", maxPosition + 1)
}
