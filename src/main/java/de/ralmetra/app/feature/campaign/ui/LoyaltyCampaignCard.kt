/*
 * Renders one loyalty campaign as a card, along with the sections its footer picks from.
 * LoyaltyCampaignCard reads the campaign's subscription, expiry and completion flags to choose one
 * footer: a participate button, a reward view chosen by the progression variant, or
 * ProgressSection for a running Progressable. CampaignCoupon and CompletedFooterCode get the
 * reward from the progression's inAppPrice by safe casts, and they skip their action when the cast
 * fails. Tracking goes through a behaviour taken by default from
 * LocalCampaignCardTrackingBehaviour, with the tracking context built by a provider at each event.
 * User actions leave the card through the callback parameters, except the code copy, which writes
 * to the clipboard itself.
 */
package de.ralmetra.app.feature.campaign.ui

import android.content.ClipData
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.ralmetra.android.ui.designsystem.IconTextRow
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmOutlinedButton
import de.ralmetra.android.ui.designsystem.RsmButton
import androidx.compose.material.icons.Icons
import de.ralmetra.android.ui.designsystem.icons.Birthday
import de.ralmetra.android.ui.designsystem.icons.Shipment
import de.ralmetra.android.ui.designsystem.icons.ShipmentCheck
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.android.models.campaign.VariantType
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary.InAppPrice.Code
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary.Progression.Progressable
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.util.imageBitmapResource
import de.ralmetra.designsystem.util.formatPriceOrFree
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.TrackingContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A static local does not track reads, so providing a different behaviour recomposes everything
 * below the provider. Where no provider is present, cards get NONE as the default value of their
 * trackingBehaviour parameter.
 */
val LocalCampaignCardTrackingBehaviour =
    staticCompositionLocalOf<LoyaltyCampaignCardTrackingBehaviour> {
        LoyaltyCampaignCardTrackingBehaviour.NONE
    }

/**
 * One loyalty campaign (LoyaltyCampaignCardContent.java is its body compiled): a banner on expired
 * campaigns, the campaign image, the description and validity, and below them by state the
 * participate button (subscribe sheet, or the P account dialog when participation is not allowed),
 * the reward of a completed campaign by its variant, or the progress of a running one.
 * [onConfirm] runs when the user subscribes in the sheet, [onDismiss] when the sheet is closed
 * without it; [onSubscribeSelect] gets a legal text tapped in the sheet. A tap on the card runs
 * [onCodeAction] where given, else [onClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyCampaignCard(
    campaign: LoyaltyCampaignSummary,
    modifier: Modifier = Modifier,
    imageSize: Double = -1.0,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSubscribeSelect: (Legals) -> Unit = {},
    onLoginClick: () -> Unit = {},
    onCouponCopy: (CouponEan) -> Unit = {},
    onCodeAction: (() -> Unit)? = null,
    elevation: Dp = 4.dp,
    trackingBehaviour: LoyaltyCampaignCardTrackingBehaviour =
        LocalCampaignCardTrackingBehaviour.current,
    trackingContextProvider: () -> TrackingContext = { TrackingContext() },
    onClick: () -> Unit = {},
) {
    // Used as the card's test tag and as the prefix of its parts' tags.
    val cardTag = "loyalty_campaign_card_${campaign.id.value}"
    // The impression is tracked when onVisible fires, and the click is tracked before the card's
    // action. trackingContextProvider is called again for each event, so each event gets a context
    // built at that moment rather than at composition. A non-null onCodeAction replaces onClick
    // entirely; the two never both run.
    RsmCard(
        modifier = modifier
            .testTag(cardTag)
            .height(IntrinsicSize.Min)
            .onVisible { trackingBehaviour.trackImpression(campaign.id.value, trackingContextProvider()) },
        elevation = RsmCardDefaults.cardElevation(elevation),
        onClick = {
            trackingBehaviour.trackClick(campaign.id.value, trackingContextProvider())
            (onCodeAction ?: onClick).invoke()
        },
    ) {
        // Stacks the optional banner, the fixed-height image and the weighted content column. The
        // banner therefore shrinks the content area instead of growing the card's image.
        Column {
            // Banner shown on top of expired campaigns
            if (campaign.isExpired) {
                Text(
                    text = stringResource(R.string.time_expired),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(RsmColor.Primary, RectangleShape)
                        .padding(8.dp),
                    color = RsmColor.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The height is fixed at 130 dp; imageSize is the image's own ratio.
            RsmImage(
                model = campaign.image?.url,
                contentDescription = campaign.image?.title,
                aspectRatio = imageSize,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .testTag("${cardTag}__image"),
                placeholder = painterResource(R.drawable.missing_placeholder),
            )
            // weight(1f) gives this column all the height left under the banner and image. The
            // weighted spacer further down then takes whatever the texts and footer do not use.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("${cardTag}__content"),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = campaign.description,
                    modifier = Modifier.testTag("${cardTag}__description"),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // With a null validity no line is shown. The message comes from getValidityMessage
                // using the current composition's context.
                campaign.validity?.let { validity ->
                    Text(
                        text = validity.getValidityMessage(LocalContext.current),
                        modifier = Modifier.testTag("${cardTag}__validity"),
                        color = RsmColor.Primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Absorbs this column's spare height, so the button or footer below it sits at the
                // bottom edge of the card.
                Spacer(Modifier.weight(1f))
                // Read once here and shared by the completed branch and the progress branch.
                val progression = campaign.progression
                // The branch order matters: this check comes first, so an unsubscribed, unexpired
                // campaign shows only the participate button, even if isCompleted is also true.
                if (!campaign.isSubscribed && !campaign.isExpired) {
                    // Not yet participating: participate button with subscribe sheet or account
                    // dialog.
                    Spacer(Modifier.height(8.dp))
                    // These remember calls sit inside this branch, so their state lives only while
                    // the campaign is unsubscribed and unexpired. When either flag flips, the
                    // branch leaves composition together with any open sheet or dialog, and
                    // showDialog starts again at false if the branch comes back.
                    var showDialog by remember { mutableStateOf(false) }
                    val coroutineScope = rememberCoroutineScope()
                    val sheetState = rememberModalBottomSheetState()
                    // The tap only sets showDialog. Whether the sheet or the dialog appears is
                    // decided on the next composition from isParticipationAllowed.
                    RsmButton(
                        text = stringResource(R.string.participate_campaign),
                        onClick = { showDialog = true },
                        modifier = Modifier
                            .widthIn(min = RsmButtonDefaults.MaxButtonWidth)
                            .align(Alignment.CenterHorizontally),
                    )
                    // isParticipationAllowed is read again on every composition while showDialog
                    // is true, so a change in that flag swaps the sheet and the dialog while one
                    // of them is open.
                    if (showDialog) {
                        if (campaign.isParticipationAllowed) {
                            // On subscribe, the participation is tracked and onConfirm runs first,
                            // then the hide animation starts. invokeOnCompletion runs whether hide
                            // finishes or is cancelled, so the sheet leaves composition only once
                            // the hide coroutine has ended. Dismissing resets showDialog at once
                            // and calls onDismiss, which the subscribe path never calls.
                            SubscribeBottomSheet(
                                termsLegals = campaign.participationConditions,
                                privacyLegals = campaign.privacyPolicy,
                                onDismissRequest = {
                                    showDialog = false
                                    onDismiss()
                                },
                                onSubscribe = {
                                    // Tracked and reported before the sheet hides.
                                    trackingBehaviour.trackParticipation(campaign.id.value, trackingContextProvider())
                                    onConfirm()
                                    coroutineScope.launch { sheetState.hide() }
                                        .invokeOnCompletion { showDialog = false }
                                },
                                onLegalClick = onSubscribeSelect,
                                sheetState = sheetState,
                            )
                        } else {
                            // Dismissing only closes the dialog. Going to the profile closes it
                            // first and then calls onLoginClick.
                            NoPAccountDialog(
                                onDismissRequest = { showDialog = false },
                                onGoToProfile = {
                                    showDialog = false
                                    onLoginClick()
                                },
                            )
                        }
                    }
                } else if (campaign.isCompleted) {
                    // Completed campaigns branch on the progression variant. UNKNOWN shows
                    // nothing; PARTICIPATE, LOTTERY and GIFT share the shipment view.
                    when (progression.variant) {
                        // No footer at all; only the spacers above remain.
                        VariantType.UNKNOWN -> Unit
                        // The coupon button is centred, unlike the code and shipment footers,
                        // which align to the start.
                        VariantType.COUPON -> CampaignCoupon(
                            summary = campaign,
                            onCouponCopy = onCouponCopy,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        )
                        // Gets the progression itself; the code is taken from its inAppPrice
                        // inside the footer.
                        VariantType.CODE -> CompletedFooterCode(progression = progression)
                        // All three variants share the address footer. Its buttons forward to
                        // onCodeAction, so they do nothing when that is null.
                        VariantType.PARTICIPATE,
                        VariantType.LOTTERY,
                        VariantType.GIFT,
                        -> ShipmentStatusSection(summary = campaign, onAction = { onCodeAction?.invoke() })
                    }
                } else if (progression is Progressable<*>) {
                    // Subscribed or expired campaigns that are not completed show their progress;
                    // Participate has none.
                    RsmDivider(Modifier.padding(vertical = 8.dp))
                    // cardTag is passed as the prefix for the progress texts' test tags.
                    ProgressSection(progressable = progression, testTag = cardTag)
                }
            }
        }
    }
}

/**
 * Shows a Progressable's bar, with the reached amount above it and the remaining amount below it.
 * Text is built only for ProductsCount and Sum; any other progressable gets the bar with two empty
 * texts.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun ProgressSection(
    progressable: LoyaltyCampaignSummary.Progression.Progressable<*>,
    testTag: String,
) {
    // Box children are stacked in order, so the bar is drawn first and the texts on top.
    // CenterStart centres the bar vertically within the height the column gives the box.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // LOTTERY uses the red foreground and background images; every other variant uses the blue
        // ones.
        val isLottery = progressable.variant == VariantType.LOTTERY
        // The bar runs from 0 to 100 percent of the campaign.
        drawProgressBar(
            progress = progressable.progressPercent,
            goal = 100,
            progressImage = imageBitmapResource(
                if (isLottery) R.drawable.img_progress_bar_fg_red
                else R.drawable.img_progress_bar_fg_blue,
            ),
            backgroundImage = imageBitmapResource(
                if (isLottery) R.drawable.img_progress_bar_bg_red
                else R.drawable.img_progress_bar_bg_blue,
            ),
        )

        // The spacer of barHeight between the two texts keeps them apart so the bar, centred
        // beneath them, has room.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each supported type gives a bold current value at bodyLarge size, followed by a
            // graphite threshold part at bodyMedium size.
            val progressText = when (progressable) {
                is LoyaltyCampaignSummary.Progression.ProductsCount -> buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        // Example: with current 7 and threshold 10, this appends the formatted 7.
                        // The part below then appends the from-threshold string built around the
                        // units string for 10.
                        append(formatInteger(progressable.current))
                    }
                    withStyle(
                        SpanStyle(
                            color = RsmColor.Graphite,
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        ),
                    ) {
                        // Two resources nest here: the units string is formatted with the raw
                        // threshold, and its result becomes the argument of the from-threshold
                        // string.
                        append(
                            stringResource(
                                id = R.string.loyalty_from_threshold,
                                stringResource(
                                    id = R.string.loyalty_units,
                                    progressable.threshold,
                                ),
                            ),
                        )
                    }
                }

                is LoyaltyCampaignSummary.Progression.Sum -> buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        // The current sum and, below, the threshold both go through
                        // formatPriceOrFree with the same second argument, so both amounts are
                        // formatted alike.
                        append(formatPriceOrFree(progressable.current, false))
                    }
                    withStyle(
                        SpanStyle(
                            color = RsmColor.Graphite,
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        ),
                    ) {
                        append(
                            stringResource(
                                id = R.string.loyalty_from_threshold,
                                formatPriceOrFree(progressable.threshold, false),
                            ),
                        )
                    }
                }
                // Only counts and sums progress.
                else -> AnnotatedString("")
            }
            // The tag is the card's tag plus a suffix, so each card's progress text can be found
            // on its own.
            Text(progressText, modifier = Modifier.testTag("${testTag}__progress_text"))
            // Reserves the vertical gap that the bar occupies between the two texts.
            Spacer(Modifier.height(barHeight))
            val progressDiffText = when (progressable) {
                is LoyaltyCampaignSummary.Progression.ProductsCount -> {
                    // Example: threshold 10 and current 7 give 3. Nothing clamps it, so a current
                    // above the threshold gives a negative number.
                    val diff = progressable.threshold - progressable.current
                    // Each variant has its own remaining-units string that takes diff as its
                    // argument. UNKNOWN and PARTICIPATE show no text.
                    when (progressable.variant) {
                        VariantType.COUPON ->
                            stringResource(id = R.string.product_progress_coupon, diff)
                        VariantType.CODE ->
                            stringResource(id = R.string.product_progress_code, diff)
                        VariantType.LOTTERY ->
                            stringResource(id = R.string.product_progress_lottery, diff)
                        VariantType.GIFT ->
                            stringResource(id = R.string.product_progress_gift, diff)
                        VariantType.UNKNOWN,
                        VariantType.PARTICIPATE,
                        -> ""
                    }
                }

                is LoyaltyCampaignSummary.Progression.Sum -> {
                    // Choosing the resource first lets a null mean no text, and then the remaining
                    // amount is never computed.
                    val resId = when (progressable.variant) {
                        VariantType.COUPON -> R.string.revenue_progress_coupon
                        VariantType.CODE -> R.string.revenue_progress_code
                        VariantType.LOTTERY -> R.string.revenue_progress_lottery
                        VariantType.GIFT -> R.string.revenue_progress_gift
                        VariantType.UNKNOWN,
                        VariantType.PARTICIPATE,
                        -> null
                    }
                    if (resId == null) {
                        ""
                    } else {
                        // Example: threshold 50 and current 32.5 give 17.5, formatted in the
                        // threshold's currency. The current amount's currency is not consulted,
                        // and the result is not clamped at zero.
                        val diff =
                            formatPriceOrFree(
                                MonetaryAmount(
                                    value = progressable.threshold.value - progressable.current.value,
                                    currency = progressable.threshold.currency,
                                ),
                                false,
                            )
                        // The formatted remaining amount is the single argument of the variant's
                        // string.
                        stringResource(id = resId, diff)
                    }
                }
                else -> ""
            }
            // The remaining-amount line is muted in colour and smaller than the reached amount
            // above it.
            Text(
                progressDiffText,
                modifier = Modifier.testTag("${testTag}__progress_diff_text"),
                color = RsmColor.Ash,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Address footer for completed PARTICIPATE, LOTTERY and GIFT campaigns. isUserAddressAvailable
 * picks both the icon and which button is shown, and both buttons run the same onAction.
 */
@Composable
private fun ShipmentStatusSection(
    summary: LoyaltyCampaignSummary,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        RsmDivider(Modifier.padding(vertical = 8.dp))
        val icon =
            if (summary.isUserAddressAvailable) ShipmentCheck
            else Shipment
        // A null shipmentText still shows the row, with empty text beside the icon.
        val shipmentText = summary.shipmentText.orEmpty()
        IconTextRow(
            icon = icon,
            text = shipmentText,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
        )
        // Indents the button by 36 dp, the same start padding the code footer uses for its code
        // and button.
        Box(
            modifier = Modifier.padding(start = 36.dp, top = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // With an address present, an outlined edit button is shown; without one, a filled add
            // button is shown.
            if (summary.isUserAddressAvailable) {
                RsmOutlinedButton(
                    onClick = onAction,
                    text = stringResource(R.string.edit_address),
                    modifier = Modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
                )
            } else {
                RsmButton(
                    onClick = onAction,
                    text = stringResource(R.string.add_address),
                    modifier = Modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
                )
            }
        }
    }
}

/**
 * The completed coupon campaign's button: it opens the coupon the campaign pays out.
 */
@Composable
private fun CampaignCoupon(
    summary: LoyaltyCampaignSummary,
    onCouponCopy: (CouponEan) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The coupon is looked up at tap time: the progression must be Progressable and its inAppPrice
    // a Coupon, otherwise the tap does nothing. Only the coupon's ean reaches onCouponCopy.
    RsmOutlinedButton(
        onClick = {
            val coupon = (summary.progression as? Progressable<*>)?.inAppPrice
                as? LoyaltyCampaignSummary.InAppPrice.Coupon
            coupon?.let { onCouponCopy(it.ean) }
        },
        text = stringResource(R.string.loyalty_view_overview_action),
        modifier = modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
    )
}

/**
 * Footer of a completed CODE campaign: shows the code from the progression's inAppPrice and a
 * button that copies it to the clipboard. The context, clipboard and coroutine scope are captured
 * during composition because the click lambda runs outside it and cannot read composition locals.
 */
@Composable
private fun CompletedFooterCode(
    progression: LoyaltyCampaignSummary.Progression<*>,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        RsmDivider(Modifier.padding(vertical = 8.dp))
        IconTextRow(
            icon = Icons.Outlined.Birthday,
            text = stringResource(R.string.completed_progress_text),
            modifier = Modifier.fillMaxWidth(),
        )

        Column(
            modifier = Modifier.padding(start = 36.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When the cast fails or the price is not a Code, the text is empty but the copy
            // button is still shown.
            val code = (progression as? Progressable<*>)?.inAppPrice as? Code
            Text(text = code?.code.orEmpty(), fontWeight = FontWeight.SemiBold)
            RsmOutlinedButton(
                text = stringResource(R.string.copy_coupon_action),
                onClick = copyCode@{
                    // The cast is repeated at click time against the same progression. If it
                    // fails, the lambda returns early: nothing is copied and no toast appears.
                    val code = (progression as? Progressable<*>)?.inAppPrice as? Code
                        ?: return@copyCode
                    // A plain-text clip whose label comes from a string resource and whose text is
                    // the code alone.
                    val clipData = ClipData.newPlainText(
                        context.getString(R.string.loyalty_campaign_entry_code),
                        code.code,
                    )
                    // Copy failures are logged and reported to the user with a toast.
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        Timber.Forest.e(exception, "Failed to copy promotion code.")
                        // Shown with the context captured at composition, using the long duration.
                        Toast
                            .makeText(context, R.string.cannot_copy_code, Toast.LENGTH_LONG)
                            .show()
                    }
                    // setClipEntry suspends, so it runs in a coroutine, and any exception it
                    // throws reaches the handler instead of being rethrown. The scope belongs to
                    // this composable, so leaving composition cancels a copy still in progress.
                    coroutineScope.launch(exceptionHandler) {
                        clipboard.setClipEntry(ClipEntry(clipData))
                    }
                },
                modifier = Modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
            )
        }
    }
}
