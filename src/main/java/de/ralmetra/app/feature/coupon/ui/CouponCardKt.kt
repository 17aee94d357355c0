/*
 * Renders one coupon as a Compose card: CouponCard stacks the image, an optional "new" badge over
 * it, a details column and a footer, all written as Coupon extension composables that read the
 * coupon's own fields. Card callbacks are passed down, so the footer button ends in
 * onCouponToggle, and for redeemable coupons also in onDismiss. Becoming visible triggers
 * seen-tracking and, after a short delay, onCouponWasSeen, which can flip hasBeenSeen and fade the
 * badge. The footer button shows redeem, collect, collect-later or a status label, chosen from the
 * coupon's activation, preview, redeemed and expired flags.
 */
@file:JvmName("CouponCardKt")

package de.ralmetra.app.feature.coupon.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.android.ui.designsystem.datetime.LocalTimeProvider
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.isActivated
import de.ralmetra.app.android.models.coupon.isPreview
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.feature.coupon.compat.CouponModelCompatUtil
import de.ralmetra.app.feature.coupon.compat.isBlockedCoupon
import de.ralmetra.app.feature.coupon.compat.validityDisplayData
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.RsmAnnotatedText
import de.ralmetra.designsystem.typography
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.toolbox.android.compose.ANNOTATED_STRING_EMPTY
import de.ralmetra.toolbox.android.compose.toAnnotatedString
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.coroutines.delay

/**
 * Defaults to null when no provider is present; being a static local, providing a new value
 * recomposes everything below the provider, not only the readers.
 */
internal val LocalCouponCardStyle = staticCompositionLocalOf { null }

/**
 * Shared 12 sp grey style for the note, hint and biocide rows; it is composable because it reads
 * MaterialTheme.
 */
@Composable
private fun smallTextStyle() = MaterialTheme.typography.bodyMedium.copy(
    color = RsmColor.Ash,
    fontSize = 12.sp
)

@Composable
internal fun Coupon.CouponBadge() {
    // Animates from 1 to 0 over 300 ms once hasBeenSeen becomes true; a coupon already seen on
    // first composition starts at 0 with no animation.
    val alpha by animateFloatAsState(
        if (hasBeenSeen) 0f else 1f,
        animationSpec = tween(300),
        label = "Badge Animation for coupon with id $id"
    )
    // The same alpha value drives both fade and scale, so the badge shrinks to nothing as it
    // disappears; the start and top padding place it over the image's upper left.
    Box(
        modifier = Modifier
            .padding(start = 60.dp, top = 16.dp)
            .size(
                width = dimensionResource(R.dimen.badge_width),
                height = dimensionResource(R.dimen.badge_height)
            )
            .alpha(alpha)
            .scale(scaleX = alpha, scaleY = alpha)
    ) {
        AsyncImage(
            model = R.drawable.badge_new,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Declared after the image inside the Box, so the label draws on top of the badge graphic,
        // centred.
        Text(
            text = stringResource(id = R.string.coupon_badge_new).uppercase(),
            modifier = Modifier
                .align(Alignment.Center)
                .testTag("coupon_card_badge"),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
internal fun Coupon.CouponDetails() {
    // A null hint means the hint row is skipped entirely; the last argument is passed as false.
    val hint = CouponModelCompatUtil.hintFor(isScanned, type, personalMessage, false)
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Title and subtitle are joined into one string and cut to two lines with an ellipsis.
        Text(
            text = CouponModelCompatUtil.joinNonEmpty(title, subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("coupon_card_title"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleMedium.copy(
                color = RsmColor.Onyx,
                fontSize = 16.sp
            )
        )
        // The note row appears only when note is non-null, and is limited to two lines.
        note?.let {
            IconTextRow(
                text = it,
                iconRes = R.drawable.ic_info_24,
                modifier = Modifier.testTag("coupon_card_note"),
                overflow = TextOverflow.Ellipsis,
                textMaxLines = 2,
                textStyle = smallTextStyle()
            )
        }
        hint?.let {
            // The hint supplies its text through a function of the current Context rather than as
            // a fixed string.
            IconTextRow(
                text = hint.textProvider(LocalContext.current),
                iconRes = hint.iconRes,
                modifier = Modifier.testTag("coupon_card_hint"),
                fontStyle = typography.titleMedium.fontStyle,
                textStyle = smallTextStyle()
            )
        }
        if (isBiocide) {
            IconTextRow(
                text = stringResource(id = R.string.biocide_notice),
                iconRes = R.drawable.ic_biocide_indicator_24,
                modifier = Modifier.testTag("coupon_card_biocide"),
                textStyle = smallTextStyle()
            )
        }
    }
}

/**
 * Defaults are clip overflow with no line limit, so the hint and biocide rows, which pass neither,
 * wrap to full length.
 */
@Composable
private fun IconTextRow(
    text: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    textMaxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = iconRes,
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp)
        )
        Text(
            text = text,
            fontStyle = fontStyle,
            overflow = overflow,
            maxLines = textMaxLines,
            style = textStyle
        )
    }
}

/**
 * A coupon in the wallet that is available now can be redeemed; one that has been redeemed counts
 * as removed, an expired one as unavailable. Collecting a preview coupon is the secondary action.
 */
private val Coupon.isRedeemable: Boolean get() = isActivated && !isPreview
private val Coupon.isRemoved: Boolean get() = isRedeemed
private val Coupon.isUnavailable: Boolean get() = isExpired
/**
 * Consulted only in the button's final branch, where true selects the outlined collect button and
 * false the filled collect-later one.
 */
private val Coupon.isPrimaryAction: Boolean get() = !isPreview

@Composable
internal fun Coupon.CouponImage() {
    // The fixed ratio sets height from width, e.g. a 360 dp wide card gets an image about 138 dp
    // tall; the placeholder is shown both while loading and on failure.
    @Suppress("MagicNumber")
    AsyncImage(
        model = imageUrl,
        contentDescription = imageDescription,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.608f)
            .testTag("coupon_card_image"),
        placeholder = painterResource(id = R.drawable.twopass_banner_placeholder),
        error = painterResource(id = R.drawable.twopass_banner_placeholder),
        contentScale = ContentScale.Fit
    )
}

@Composable
internal fun Coupon.CouponFooter(
    onSelect: (Coupon) -> Unit,
    trackingBehaviour: CouponTrackingBehavior,
    onRedeem: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // A null result falls back to empty text in an unspecified colour.
        val validityDisplayData = validityDisplayData(context, LocalTimeProvider.current, true)
        RsmAnnotatedText(
            text = validityDisplayData?.let { it.spannedText.toAnnotatedString() } ?: ANNOTATED_STRING_EMPTY,
            modifier = Modifier
                .padding(
                    top = if (isBlockedCoupon() && !isActivated) 18.dp else 0.dp,
                    end = 8.dp
                )
                .testTag("coupon_card_validity"),
            color = validityDisplayData?.color ?: Color.Unspecified,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            size = TextAutoSize.StepBased(minFontSize = 8.sp, maxFontSize = 12.sp)
        )
        // Tracking runs before onSelect: a redeemable coupon's button redeems it, the others
        // collect it.
        CouponActionButton(
            onClick = {
                if (isRedeemable) {
                    // this@CouponFooter refers to the coupon receiver, not the click lambda.
                    trackingBehaviour.trackCouponRedeemed(this@CouponFooter, TrackingContext())
                    // Only redeemable coupons trigger onRedeem; CouponCard passes its onDismiss
                    // here.
                    onRedeem()
                } else {
                    trackingBehaviour.trackCouponActivated(this@CouponFooter, TrackingContext())
                }
                onSelect(this@CouponFooter)
            },
            modifier = Modifier.testTag("coupon_card_button")
        )
    }
}

@Composable
private fun Coupon.CouponActionButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Blocked means the compat check says blocked and the coupon is not yet activated; activating
    // it removes the blocked layout.
    val isBlocked = isBlockedCoupon() && !isActivated
    Box(
        modifier = modifier
            .size(
                width = 160.dp,
                height = (if (isBlocked) 72.dp else 44.dp)
            )
    ) {
        if (isBlocked) {
            // The blocked background fills the width, cropped, and sits behind the button box
            // drawn after it.
            AsyncImage(
                model = R.drawable.generic_blocked_background,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        // With the blocked paddings the inner height is 72 − 23 − 5 = 44 dp, the same as the
        // unblocked box, so the button keeps its size and sits in the lower part of the
        // background.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = 4.dp,
                    top = if (isBlocked) 23.dp else 0.dp,
                    end = 4.dp,
                    bottom = if (isBlocked) 5.dp else 0.dp
                )
        ) {
            // Checked first; because isRedeemable needs isActivated, an activated preview coupon
            // falls through to the label branch instead.
            if (isRedeemable) {
                RsmButton(
                    text = stringResource(id = R.string.coupon_card_redeem_button).uppercase(),
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                )
            } else if (isActivated || isRemoved || isUnavailable) {
                // isActivated is tested before isRemoved and isUnavailable, so an activated coupon
                // that is also redeemed or expired shows its preview text; NotPreview gives an
                // empty label.
                val text = when {
                    isActivated -> {
                        when (val previewState = previewState) {
                            is Coupon.PreviewState.NotPreview -> ""
                            is Coupon.PreviewState.InXDays -> stringResource(
                                id = R.string.coupon_preview_in_x_days,
                                previewState.days
                            )

                            is Coupon.PreviewState.Tomorrow -> stringResource(id = R.string.coupon_preview_tomorrow)
                            is Coupon.PreviewState.AvailableToday -> stringResource(id = R.string.coupon_preview_today)
                        }
                    }

                    isRemoved -> stringResource(id = R.string.coupon_removed_label)
                    isUnavailable -> stringResource(id = R.string.coupon_unavailable_label)
                    else -> ""
                }.uppercase()
                // The label has no click handling, so onClick goes unused for coupons in this
                // branch.
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = RsmColor.Onyx,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            } else {
                // Reached only when the coupon is not activated, not redeemed and not expired.
                if (isPrimaryAction) {
                    RsmOutlinedButton(
                        text = stringResource(id = R.string.coupon_card_collect).uppercase(),
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        padding = PaddingValues(0.dp)
                    )
                } else {
                    RsmButton(
                        text = stringResource(id = R.string.coupon_card_collect_later).uppercase(),
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        padding = PaddingValues(0.dp)
                    )
                }
            }
        }
    }
}

@Suppress("LongParameterList")
@Composable
fun CouponCard(
    coupon: Coupon,
    onClick: (Coupon) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    onCouponWasSeen: (CouponId) -> Unit,
    modifier: Modifier = Modifier,
    elevation: Float = 0f,
    behavior: CouponTrackingBehavior,
    onDismiss: () -> Unit,
    isSelected: Boolean = true
) {
    val cardShape = RoundedCornerShape(4.dp)
    // Starts false for each composition of the card and is set true by the onVisible callback
    // below.
    var isVisible by remember { mutableStateOf(false) }
    // Keyed on isVisible, so it restarts only when that value changes; if the card leaves
    // composition within the 500 ms delay, the coroutine is cancelled and onCouponWasSeen is not
    // called.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            delay(500)
            onCouponWasSeen(CouponId(coupon.id))
        }
    }

    RsmCard(
        modifier = modifier
            .testTag(tag = "coupon_card_${coupon.id}")
            .height(IntrinsicSize.Min)
            .onVisible {
                // Tracking runs on every onVisible call, whereas the delayed seen callback depends
                // on the isVisible state changing.
                behavior.trackCouponSeen(coupon, TrackingContext())
                isVisible = true
            },
        onClick = { onClick(coupon) },
        shape = cardShape,
        colors = RsmCardDefaults.cardColors(containerColor = Color.White),
        elevation = RsmCardDefaults.cardElevation(defaultElevation = elevation.dp)
    ) {
        Column {
            Box {
                coupon.CouponImage()
                // isSelected defaults to true, so the badge shows unless a caller passes false.
                if (isSelected) {
                    coupon.CouponBadge()
                }
            }
            coupon.CouponDetails()
            // The card's toggle callback becomes the footer's onSelect and onDismiss becomes
            // onRedeem.
            coupon.CouponFooter(
                onSelect = onCouponToggle,
                trackingBehaviour = behavior,
                onRedeem = onDismiss
            )
        }
    }
}
