/*
 * Renders highlighted coupons through CouponGallery, using the model id as sliderId. The title is
 * the header's headline, or empty text when the header or the headline is null. Coupon callbacks
 * receive the coupon's value, and gallery readiness is ignored.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.ralmetra.app.feature.coupon.ui.CouponGallery
import de.ralmetra.app.feature.pages.PageComponent

@Composable
internal fun HighlightCouponsCarousel(
    model: PageComponent.HighlightCouponsCarousel,
    onCouponOpened: (id: String) -> Unit,
    onCouponToggle: (id: String) -> Unit,
    onCouponWasSeenForFirstTime: (id: String) -> Unit,
) {
    CouponGallery(
        title = { Text(text = model.headerModel?.headline.orEmpty()) },
        coupons = model.coupons,
        onCoupon = { onCouponOpened(it.value) },
        onCouponWasSeenForFirstTime = { onCouponWasSeenForFirstTime(it.value) },
        onCouponToggle = { onCouponToggle(it.value) },
        onGalleryReady = {},
        sliderId = model.id,
    )
}
