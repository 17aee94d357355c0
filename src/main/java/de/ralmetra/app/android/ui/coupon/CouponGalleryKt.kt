package de.ralmetra.app.android.ui.coupon

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.core.molecule.GalleryStyle

/**
 * Displays a gallery of coupons in a [Modifier]. Use [behavior] parameter to add a possibility to track coupons.
 */
@Composable
fun CouponGallery(
    title: String?,
    coupons: List<Coupon>,
    onCoupon: (Coupon) -> Unit,
    onCouponWasSeen: (Coupon) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    behavior: CouponTrackingBehavior?
) = Gallery(
    items = coupons,
    modifier = modifier,
    title = title,
    startIndex = startIndex,
    style = GalleryStyle.LENS_SCROLLING
) { coupon ->
    CouponCard(
        coupon = coupon,
        onCoupon = onCoupon,
        onCouponToggle = onCouponToggle,
        onCouponSeen = onCouponWasSeen,
        modifier = Modifier.c(),
        behavior = behavior,
    )
}
