/*
 * Renders one coupon as a card with an image header, title and hint rows, a validity text beside a
 * call-to-action button, and then a discount hexagon and a "new" ribbon. CouponCard stacks
 * ImageHeader, Description and ButtonContainer in a Column, and places DiscountDisruptor and Badge
 * in a Box after it. While the coupon is unseen, a visibility modifier writes a remembered flag,
 * and a LaunchedEffect keyed on that flag reports the id after a delay. When the caller then
 * supplies the coupon with isSeen set, tracking stops and Badge shrinks away. Clicks leave through
 * callbacks, each preceded by an optional CouponTrackingBehavior call.
 */
package de.ralmetra.app.android.ui.coupon

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponId
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.isPreview
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.designsystem.RsmTypography
import de.ralmetra.designsystem.core.atom.AutoResizeText
import de.ralmetra.designsystem.core.atom.AutoResizeTextWithColor
import de.ralmetra.designsystem.core.atom.FontSizeRange
import de.ralmetra.designsystem.core.atom.RsmButton
import de.ralmetra.designsystem.core.atom.RsmSecondaryButton
import de.ralmetra.designsystem.core.molecule.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.designsystem.util.visibilityModifier
import de.ralmetra.toolbox.android.compose.AnnotatedStrings
import de.ralmetra.toolbox.android.compose.toAnnotatedString
import kotlinx.coroutines.delay
import java.util.Date
import java.util.Locale

/**
 * Picks one of five call-to-action forms from the coupon flags: redeemed button, plain status text
 * (preview, direct connection or call for discount), store button for activated coupons, or
 * activation button. The voucher variant only changes the frame around the chosen form.
 */
@Composable
fun CouponButton(
    coupon: Coupon,
    onClick: () -> Unit
) {
    // Voucher layout applies only to coupons passing isBabyweltCoupon that are not previews. It
    // grows the box from 44dp to 72dp and draws a cutout background behind the button.
    val isVoucher = isBabyweltCoupon(coupon) && !coupon.isPreview()
    Box(
        modifier = Modifier.size(width = 160.dp, height = if (isVoucher) 72.dp else 44.dp)
    ) {
        if (isVoucher) {
            AsyncImage(
                modifier = Modifier.fillMaxWidth(),
                model = R.drawable.voucher_cutout_bg,
                contentScale = ContentScale.FillBounds,
                contentDescription = null
            )
        }
        // In the voucher case the 23dp top and 5dp bottom padding leave 72 - 23 - 5 = 44dp. That
        // is the same height the button gets without the voucher frame, placed in the lower part
        // of the cutout.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = 4.dp,
                    end = 4.dp,
                    top = if (isVoucher) 23.dp else 0.dp,
                    bottom = if (isVoucher) 5.dp else 0.dp
                )
        ) {
            // Redeemed is checked first, so it wins over preview, direct connection and activation
            // states alike.
            if (coupon.isRedeemed) {
                // Locale.ROOT keeps the upper-casing independent of the device language, so
                // locale-specific case rules do not change the label.
                val buttonText = stringResource(id = R.string.couponlist_cta_button_already_redeemed).uppercase(Locale.ROOT)
                RsmButton(
                    text = buttonText,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                // Despite its name, this flag holds nothing but isPreview().
                val isValidity: Boolean = coupon.isPreview()
                // These three states show a plain Text with no click handler, so onClick is not
                // reachable from the button in them.
                if (isValidity || coupon.isDirectConnection || coupon.isCallForDiscount) {
                    // Checks run in this order, so a coupon that is both a preview and a direct
                    // connection shows the preview text.
                    val buttonText = if (coupon.isPreview()) {
                        when (val previewState = coupon.previewState) {
                            is Coupon.PreviewState.NotPreview -> ""
                            is Coupon.PreviewState.AvailableToday -> stringResource(id = R.string.couponlist_cta_button_available_today)
                            is Coupon.PreviewState.Tomorrow -> stringResource(id = R.string.couponlist_cta_button_available_tomorrow)
                            is Coupon.PreviewState.InXDays -> stringResource(id = R.string.couponlist_cta_button_available_in_x_days, previewState.days)
                        }
                    } else if (coupon.isDirectConnection) {
                        stringResource(id = R.string.serial_coupon_cta_button_direct_connection)
                    } else if (coupon.isCallForDiscount) {
                        stringResource(id = R.string.couponlist_cta_button_call_for_discount)
                    } else {
                        ""
                    }.uppercase(Locale.ROOT)
                    // Shared style for the non-clickable status text: labelMedium at 15sp, medium
                    // weight, primary text color.
                    val style = MaterialTheme.typography.labelMedium.copy(
                        color = RsmColor.TextPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(text = buttonText, style = style)
                } else if (coupon.isActivated) {
                    // An activated coupon gets the secondary button leading to the store, and its
                    // click still goes through the same onClick.
                    val buttonText = stringResource(id = R.string.couponlist_cta_button_to_the_store).uppercase(Locale.ROOT)
                    RsmSecondaryButton(
                        text = buttonText,
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(0.dp)
                    )
                } else {
                    // The fallback, reached only when the coupon is not redeemed, not in a
                    // status-text state and not activated, is the primary activation button.
                    val buttonText = stringResource(id = R.string.couponlist_cta_button_click_me).uppercase(Locale.ROOT)
                    RsmButton(
                        text = buttonText,
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(0.dp)
                    )
                }
            }
        }
    }
}

/**
 * onClick fires for taps on the card body and onCouponToggle for the button. onCouponWasSeen
 * receives the id once the coupon has been visible long enough. The behavior argument, when
 * non-null, records each of these interactions before the callback runs.
 */
@Composable
fun CouponCard(
    coupon: Coupon,
    onClick: (Coupon) -> Unit,
    onCouponToggle: (Coupon) -> Unit,
    onCouponWasSeen: (CouponId) -> Unit,
    modifier: Modifier = Modifier,
    behavior: CouponTrackingBehavior? = null,
    cardElevation: Dp = 0.dp
) {
    // Used both for the card shape and for the dashed border's corner radius, so the two outlines
    // stay aligned.
    val cornerRadius = 4.dp
    val cardShape = RoundedCornerShape(cornerRadius)
    // Written by the visibility modifier and read as a key by the LaunchedEffect below. It is
    // remembered so the value survives recompositions.
    val isWaitingForCouponWasSeen = remember { mutableStateOf(false) }
    // currentCoupon is also an effect key, so handing in a different coupon object restarts the
    // pending wait.
    val currentCoupon = rememberUpdatedState(coupon).value

    // The effect only exists while the coupon is unseen. Once isSeen turns true it leaves
    // composition and any running delay is cancelled.
    if (!coupon.isSeen) {
        // Reports the coupon as seen once it has stayed visible for 500 ms
        LaunchedEffect(isWaitingForCouponWasSeen.value, currentCoupon) {
            // If the flag drops back to false within the 500 ms, the key change cancels the
            // waiting coroutine and nothing is reported. The restarted effect then does nothing
            // until the flag is true again.
            if (isWaitingForCouponWasSeen.value) {
                delay(500)
                // The effect reports again each time the flag goes false and then true while the
                // parent still passes an unseen coupon.
                onCouponWasSeen(CouponId(currentCoupon.id))
            }
        }
    }

    // Card taps are tracked first and then forwarded, both with the coupon captured in this
    // composition.
    RsmCard(
        onClick = {
            behavior?.trackCardClick(coupon)
            onClick(coupon)
        },
        modifier = modifier
            .height(IntrinsicSize.Min)
            .then(
                if (coupon.isSeen) {
                    // Seen coupons get an empty Modifier, so no visibility callbacks are installed
                    // for them.
                    Modifier
                } else {
                    // The Boolean handed to this callback goes straight into the flag that drives
                    // the seen-report effect.
                    visibilityModifier(LocalContext.current) {
                        isWaitingForCouponWasSeen.value = it
                    }
                }
            ),
        shape = cardShape,
        colors = RsmCardDefaults.cardColors(containerColor = Color.White),
        elevation = RsmCardDefaults.cardElevation(defaultElevation = cardElevation)
    ) {
        Column(
            modifier = Modifier
                .drawWithContent {
                    // Dashed border drawn on top of the card content
                    val pathStyle = Stroke(
                        width = 2.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(3.dp.toPx(), 3.dp.toPx()), 0f)
                    )
                    drawContent()
                    // The rounded rectangle spans the Column's full draw area, including its 16dp
                    // bottom padding, with the same corner radius as the card shape.
                    drawRoundRect(
                        color = RsmColor.DashedBorder,
                        cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                        style = pathStyle
                    )
                }
                .padding(
                    bottom = 16.dp
                )
        ) {
            // Order is fixed: image, text rows, flexible gap, then the validity-and-button row.
            ImageHeader(coupon = coupon)
            Description(coupon = coupon)
            // The weighted Spacer absorbs any extra height, so ButtonContainer sits at the bottom
            // when the Column is taller than its content.
            Spacer(modifier = Modifier.weight(1f))
            // onCouponToggle becomes the button callback, while the card-level onClick is not used
            // here.
            ButtonContainer(coupon, onCouponToggle, behavior)
        }
        Box {
            // Both discount strings are forwarded as they are. DiscountDisruptor decides whether
            // to fall back to defaults.
            DiscountDisruptor(
                discountValue = coupon.discountValue,
                discountSubvalue = coupon.discountSubvalue
            )
            Badge(coupon)
        }
    }
}

/**
 * Lays out a 16dp icon and a text 8dp apart, centered vertically. The defaults clip overflow and
 * allow unlimited lines.
 */
@Composable
fun TextWithLeadingIcon(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(width = 16.dp, height = 16.dp)
        )
        Text(
            text = text,
            fontStyle = fontStyle,
            maxLines = maxLines,
            overflow = overflow,
            style = style
        )
    }
}

@Composable
fun Badge(coupon: Coupon) {
    // The target drops from 1 to 0 when isSeen becomes true, animating over 300 ms. A coupon that
    // is already seen on first composition starts at 0, so its ribbon is never shown.
    val scale by animateFloatAsState(
        targetValue = if (coupon.isSeen) 0f else 1f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0),
        label = "Badge Animation for coupon with id ${coupon.id}"
    )
    // The start and top padding position the ribbon inside the container. Alpha and scale use the
    // same value, so it fades and shrinks together, while its layout size stays reserved.
    Box(
        modifier = Modifier
            .padding(
                start = 60.dp,
                top = 16.dp
            )
            .size(
                width = dimensionResource(id = R.dimen.my_markets_ribbon_width),
                height = dimensionResource(id = R.dimen.my_markets_ribbon_height)
            )
            .alpha(scale)
            .scale(scale)
    ) {
        AsyncImage(
            model = R.drawable.new_coupon_chip_background,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        Text(
            text = stringResource(R.string.my_markets_ribbon).uppercase(Locale.ROOT),
            style = MaterialTheme.typography.labelMedium.copy(
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold
            ),
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Places the validity text on the left and CouponButton on the right, with SpaceBetween pushing
 * them to opposite edges inside 16dp horizontal padding.
 */
@Composable
fun ButtonContainer(
    coupon: Coupon,
    onClick: (Coupon) -> Unit,
    behavior: CouponTrackingBehavior?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp
            )
    ) {
        // A null result means no validity text: the row then shows an empty string in
        // Color.Unspecified.
        val validityData: CouponValidityDisplayData? = CouponModelCompatUtil.getValidityData(
            LocalContext.current,
            false,
            false,
            true,
            coupon.behaviorTypeCoupon,
            coupon.behaviorTypeShop,
            coupon.validFrom,
            coupon.validTill,
            coupon.periodOfValidity
        )
        // Font size shrinks between 12sp and 8sp to fit, with at most two lines and an ellipsis
        // beyond that.
        AutoResizeTextWithColor(
            text = if (validityData != null) validityData.spannedText.toAnnotatedString() else AnnotatedStrings.Empty,
            fontSizeRange = FontSizeRange(8.sp, 12.sp),
            modifier = Modifier.padding(
                top = if (isBabyweltCoupon(coupon) && !coupon.isPreview()) 18.dp else 0.dp,
                end = 8.dp
            ),
            color = validityData?.color ?: Color.Unspecified,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // The same lambda serves every clickable button form. It records deactivation for
        // activated coupons and activation otherwise, then calls onClick with the coupon.
        CouponButton(coupon = coupon) { if (coupon.isActivated) behavior?.trackDeactivation(coupon) else behavior?.trackActivation(coupon); onClick(coupon) }
    }
}

/**
 * Shows the joined title and subtitle, then up to three optional caption rows, with 16dp padding
 * and 16dp between rows.
 */
@Composable
fun Description(coupon: Coupon) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = CouponModelCompatUtil.joinWithSpace(coupon.title, coupon.subtitle),
            style = MaterialTheme.typography.bodyMedium.copy(color = RsmColor.TextPrimary, fontSize = 16.sp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier.fillMaxWidth()
        )
        // The related-products row appears only when that text is non-null.
        coupon.relatedProductsText?.let { relatedProductsText ->
            TextWithLeadingIcon(
                text = relatedProductsText,
                icon = R.drawable.ic_ticket,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = captionTextStyle()
            )
        }
        // getHintData may return null, in which case no hint row is shown. Otherwise its text is
        // resolved through a Context at composition time.
        val overlayHintForHit = CouponModelCompatUtil.getHintData(
            coupon.overlayHintForHit,
            coupon.hintType,
            coupon.alreadyRedeemedText,
            false
        )
        overlayHintForHit?.let {
            TextWithLeadingIcon(
                text = overlayHintForHit.textProvider(LocalContext.current),
                icon = overlayHintForHit.iconRes,
                fontStyle = RsmTypography.bodyMedium.fontStyle,
                style = captionTextStyle()
            )
        }
        // The swipe hint row depends only on the coupon flag and always uses the same string and
        // icon.
        if (coupon.showSwipeHint) {
            TextWithLeadingIcon(
                text = stringResource(id = R.string.coupon_card_show_expired),
                icon = R.drawable.ic_c_swipe,
                style = captionTextStyle()
            )
        }
    }
}

/**
 * Draws a fixed 69x56dp hexagon holding a large value line and a smaller suffix line.
 */
@Composable
fun DiscountDisruptor(
    discountValue: String?,
    discountSubvalue: String?
) {
    // The coupon's strings are used only when both are non-empty. If either is null or empty, both
    // are replaced by the default pair, so a value is never shown with a mismatched default
    // suffix.
    val (discountText, discountSuffix) = if (!discountValue.isNullOrEmpty() && !discountSubvalue.isNullOrEmpty()) {
        Pair(discountValue, discountSubvalue)
    } else {
        Pair(stringResource(id = R.string.discount_disruptor_default_discount_text), stringResource(id = R.string.discount_disruptor_default_discount_suffix))
    }
    // propagateMinConstraints = false lets the image and the Column keep their own minimum sizes
    // inside the fixed box.
    Box(
        modifier = Modifier.size(width = 69.dp, height = 56.dp),
        propagateMinConstraints = false
    ) {
        AsyncImage(
            model = R.drawable.red_hexagon,
            contentDescription = null
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The value line shrinks from 32sp down to 16sp to fit one line. Dropping the font
            // padding and adding the 2dp downward offset pull it closer to the suffix.
            AutoResizeText(
                text = discountText.uppercase(Locale.ROOT),
                fontSizeRange = FontSizeRange(16.sp, 32.sp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.displaySmall.copy(
                    color = Color.White,
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 2.dp,
                        top = 1.dp,
                        end = 4.dp
                    )
                    .offset(
                        y = 2.dp
                    )
            )
            // The suffix line shrinks from 12sp to 8sp. Its 8dp end padding, against 4dp above,
            // narrows it further toward the hexagon's tip.
            AutoResizeText(
                text = discountSuffix.uppercase(Locale.ROOT),
                fontSizeRange = FontSizeRange(8.sp, 12.sp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall.copy(
                    color = Color.White
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 2.dp,
                        end = 8.dp
                    )
            )
        }
    }
}

/**
 * Image height follows the width: for example, 326dp wide gives about 125dp tall. The placeholder
 * shows both while loading and when loading fails.
 */
@Composable
fun ImageHeader(coupon: Coupon) {
    AsyncImage(
        model = coupon.imageUrl,
        contentDescription = coupon.imageDescription,
        placeholder = painterResource(R.drawable.rm_placeholder),
        error = painterResource(R.drawable.rm_placeholder),
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(
                ratio = 2.608f
            )
    )
}

/**
 * Composable because it reads MaterialTheme: labelMedium at 12sp in the secondary text color, used
 * by every caption row in Description.
 */
@Composable
fun captionTextStyle() = MaterialTheme.typography.labelMedium.copy(color = RsmColor.TextSecondary, fontSize = 12.sp)

@Preview
@Composable
private fun CouponCardPreview() {
    // The constructor arguments are positional, so any change to Coupon's parameter order or count
    // must be mirrored here.
    val coupon = Coupon(
        true, null, null, null, null, null, emptySet(), CouponType.PAccount, null, "4124214214", false, false,
        "2-23124",
        "https://media-app.example/dam/jcr:42ddb83c-67c9-4670-b4db-641c6c2ac84b/32692211-d886-4a47-a82b-279df22b7c4c.jpeg",
        "Das ist ein Bild", false, false, null, Date(), null, 0, null, 0, "Das ist eine Note", false, null,
        1L, emptySet(), null, "F\u00dcR DICH", "GRATIS", false, false, false, 0, false, null, null, null, null,
        null, "Wasserenth\u00e4rter", false, Coupon.PreviewState.NotPreview, false
    )
    RsmTheme {
        // All callbacks are no-ops and behavior is null, so the preview records no interactions.
        CouponCard(
            coupon = coupon,
            onClick = {},
            onCouponToggle = {},
            onCouponWasSeen = {},
            behavior = null
        )
    }
}
