/*
 * Wraps a coupon card as a composable function of (index, coupon), so a gallery can call one
 * instance for every position. The callbacks and the tracking behaviour given at construction are
 * shared by every card it draws.
 */
package de.ralmetra.app.feature.coupon.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

class CouponGalleryItem(
    private val onCouponClick: (Coupon) -> Unit,
    private val onCouponActionClick: (Coupon) -> Unit,
    private val onCouponViewed: (Coupon) -> Unit,
    private val trackingBehavior: CouponGalleryTrackingBehavior,
    private val onIndexSelected: (Int) -> Unit,
    private val coupons: NonEmptyList<Coupon>
) : @Composable (Int, Coupon) -> Unit {
    /**
     * Selecting a card passes its index to onIndexSelected, not the coupon. Clicks and detail
     * actions pass the coupon itself.
     */
    @Composable
    override fun invoke(index: Int, coupon: Coupon) = CouponCard(
        coupon = coupon,
        onRedeem = { onCouponViewed(coupon) },
        onClick = onCouponClick,
        onDetails = onCouponActionClick,
        modifier = Modifier.fillMaxHeight(),
        width = 0.dp,
        trackingBehaviour = trackingBehavior,
        onSelect = { onIndexSelected(index) },
        isSelected = false
    )
}
