package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ralmetra.app.feature.coupon.ui.CouponGallery
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * Works like CouponCarousel, but the header is the plain headline text. Tracking comes from the
 * headline, not from the whole carousel model.
 */
@Composable
internal fun HighlightCouponsCarousel(
    model: PageComponent.HighlightCouponsCarousel,
    onCouponOpened: (id: String) -> Unit,
    onCouponToggle: (id: String) -> Unit,
    onCouponWasSeenForFirstTime: (id: String) -> Unit,
) {
    // Wrapped because CouponGallery only accepts a NonEmptyList.
    val coupons = NonEmptyList(model.coupons)
    // Provides the tracking context of this carousel for every coupon of the gallery
    val trackingContext =
        remember(model) {
            { _: Any -> model.headline.toAemTrackingContext() }
        }

    CouponGallery(
        header = { Text(text = model.headerModel?.headline.orEmpty()) },
        items = coupons,
        onCouponOpened = onCouponOpened,
        onCouponToggle = onCouponToggle,
        onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
        trackingContext = trackingContext,
        tag = model.tag,
    )
}
