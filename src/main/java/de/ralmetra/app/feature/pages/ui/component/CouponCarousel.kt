/*
 * Renders a page's coupon carousel through CouponGalleryWithDefaults. The model's title and
 * coupons pass straight through, and the model id becomes the gallery's sliderId. Opening a
 * coupon, toggling it and seeing it for the first time each go to their own callback, and the
 * composable keeps no state of its own.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.Composable
import de.ralmetra.app.feature.coupon.ui.CouponGalleryWithDefaults
import de.ralmetra.app.feature.pages.PageComponent

@Composable
internal fun CouponCarousel(
    model: PageComponent.CouponCarousel,
    onCouponOpened: (id: String) -> Unit,
    onCouponToggle: (id: String) -> Unit,
    onCouponWasSeenForFirstTime: (id: String) -> Unit,
) {
    // Ids reach the callbacks as plain strings; the gallery's coupon tracking comes from
    // LocalCouponGalleryTrackingBehavior.
    CouponGalleryWithDefaults(
        title = model.title,
        coupons = model.coupons,
        onCoupon = { onCouponOpened(it.value) },
        onCouponWasSeenForFirstTime = { onCouponWasSeenForFirstTime(it.value) },
        onCouponToggle = { onCouponToggle(it.value) },
        sliderId = model.id,
    )
}
