/*
 * Shows coupons as a lens-scrolling gallery in two variants: one takes a non-empty list and a
 * composable header, the other takes any immutable list and an optional text title. Both send
 * every item to a shared private card. The card turns card clicks and toggles into CouponId
 * callbacks, forwards sightings only for coupons not yet seen, and reports the item's index to
 * onGalleryReady. Tracking behavior defaults to the composition local, whose fallback ignores
 * every event, so a gallery composes without any provider.
 */
package de.ralmetra.app.feature.coupon.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.CouponTrackable
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.collections.immutable.ImmutableList

/**
 * This is a static local, so replacing the provided value recomposes everything under the
 * provider, not only the readers. With no provider, the no-op fallback is used.
 */
val LocalCouponGalleryTrackingBehavior =
    staticCompositionLocalOf<CouponGalleryTrackingBehavior> { NoOpCouponGalleryTrackingBehavior() }

/**
 * This fallback behavior discards the arguments of all four tracking methods.
 */
private class NoOpCouponGalleryTrackingBehavior : CouponGalleryTrackingBehavior {
    override fun trackCouponSeen(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit

    override fun trackCouponActivated(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit

    override fun trackCouponRedeemed(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit

    override fun trackCouponRemoved(
        coupon: CouponTrackable,
        context: TrackingContext,
    ) = Unit
}

/**
 * The header is a composable slot, and onGalleryReady has no default here. The test tag joins a
 * fixed prefix and sliderId, so sliderId "top" gives "coupon_gallery_top". maxItems is handed to
 * the gallery as itemCount.
 */
@Composable
fun CouponGallery(
    title: @Composable () -> Unit,
    coupons: NonEmptyList<Coupon>,
    onCoupon: (CouponId) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (CouponId) -> Unit,
    modifier: Modifier = Modifier,
    behavior: CouponGalleryTrackingBehavior = LocalCouponGalleryTrackingBehavior.current,
    onGalleryReady: (Int) -> Unit,
    sliderId: String,
    maxItems: Int = Int.MAX_VALUE,
) {
    // Each card's index is found by equality in the whole list, so two equal coupons both get the
    // index of the first one.
    GalleryItems(
        items = coupons,
        modifier = modifier.testTag("coupon_gallery_$sliderId"),
        header = title,
        style = GalleryStyle.LensScrolling(),
        itemCount = maxItems,
    ) { item ->
        CouponGalleryCard(
            coupon = item as Coupon,
            index = coupons.indexOf(item),
            onCoupon = onCoupon,
            onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
            onCouponToggle = onCouponToggle,
            behavior = behavior,
            onGalleryReady = onGalleryReady,
        )
    }
}

/**
 * The card wiring is the same as in CouponGallery, but the list may be empty, the title is plain
 * nullable text, and onGalleryReady defaults to doing nothing.
 */
@Composable
fun CouponGalleryWithDefaults(
    title: String?,
    coupons: ImmutableList<Coupon>,
    onCoupon: (CouponId) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (CouponId) -> Unit,
    modifier: Modifier = Modifier,
    behavior: CouponGalleryTrackingBehavior = LocalCouponGalleryTrackingBehavior.current,
    onGalleryReady: (Int) -> Unit = {},
    sliderId: String,
    maxItems: Int = Int.MAX_VALUE,
) {
    Gallery(
        items = coupons,
        modifier = modifier.testTag("coupon_gallery_$sliderId"),
        title = title,
        style = GalleryStyle.LensScrolling(),
        itemCount = maxItems,
    ) { item ->
        CouponGalleryCard(
            coupon = item as Coupon,
            index = coupons.indexOf(item),
            onCoupon = onCoupon,
            onCouponWasSeenForFirstTime = onCouponWasSeenForFirstTime,
            onCouponToggle = onCouponToggle,
            behavior = behavior,
            onGalleryReady = onGalleryReady,
        )
    }
}

/**
 * One coupon of a gallery: the card's clicks go on by id, and only the first sighting of a coupon
 * that has not been seen yet is reported. The item's index is reported to onGalleryReady once it
 * is composed.
 */
@Composable
private fun CouponGalleryCard(
    coupon: Coupon,
    index: Int,
    onCoupon: (CouponId) -> Unit,
    onCouponWasSeenForFirstTime: (CouponId) -> Unit,
    onCouponToggle: (CouponId) -> Unit,
    behavior: CouponGalleryTrackingBehavior,
    onGalleryReady: (Int) -> Unit,
) {
    // The effect is keyed on index, so it fires when the card enters composition and again if its
    // position changes, say from 2 to 3, but not on every recomposition.
    LaunchedEffect(index) { onGalleryReady(index) }
    CouponCard(
        coupon = coupon,
        onClick = { onCoupon(CouponId(it.id)) },
        onCouponToggle = { onCouponToggle(CouponId(it.id)) },
        onCouponWasSeen = { couponId ->
            // hasBeenSeen comes from the coupon this slot was composed with.
            if (!coupon.hasBeenSeen) {
                // Until a coupon with hasBeenSeen true is composed, every sighting the card
                // reports is forwarded.
                onCouponWasSeenForFirstTime(couponId)
            }
        },
        behavior = behavior,
        onDismiss = {},
    )
}
