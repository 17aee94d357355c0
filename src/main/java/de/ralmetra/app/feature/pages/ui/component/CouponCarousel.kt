package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.ralmetra.app.feature.coupon.ui.CouponGalleryWithDefaults
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * Renders a page coupon carousel through the default gallery. Each coupon callback gets the coupon
 * id and is passed on unchanged.
 */
@Composable
internal fun CouponCarousel(
    model: PageComponent.CouponCarousel,
    onCouponOpened: (id: String) -> Unit,
    onCouponToggle: (id: String) -> Unit,
    onCouponWasSeenForFirstTime: (id: String) -> Unit,
) {
    // The gallery only takes a NonEmptyList, so model.coupons is wrapped here.
    val coupons = NonEmptyList(model.coupons)
    // Provides the tracking context of this carousel for every coupon of the gallery
    val trackingContext = remember(model) { { _: Any -> model.toAemTrackingContext() } }

    CouponGalleryWithDefaults(
        header = model.title,
        items = coupons,
        onCouponOpened = onCouponOpened,
        onCouponToggle = onCouponToggle,
        onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
        trackingContext = trackingContext,
        tag = model.tag,
    )
}
