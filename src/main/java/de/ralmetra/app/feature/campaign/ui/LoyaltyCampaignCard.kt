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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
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
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.app.android.models.campaign.VariantType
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

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Defaults to NONE, so nothing is tracked unless a caller provides another behaviour. Being
 * static, changing the provided value recomposes the whole subtree below the provider.
 */
val LocalCampaignCardTrackingBehaviour =
    staticCompositionLocalOf<LoyaltyCampaignCardTrackingBehaviour> {
        LoyaltyCampaignCardTrackingBehaviour.NONE
    }

@Composable
fun LoyaltyCampaignCard(
    campaign: LoyaltyCampaignSummary,
    modifier: Modifier = Modifier,
    imageSize: Double = -1.0,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSubscribeSelect: (CouponEan) -> Unit = {},
    onLoginClick: () -> Unit = {},
    onCouponCopy: (CouponEan) -> Unit = {},
    onCodeAction: (() -> Unit)? = null,
    elevation: Dp = 4.dp,
    trackingBehaviour: LoyaltyCampaignCardTrackingBehaviour =
        LocalCampaignCardTrackingBehaviour.current,
    onClick: () -> Unit = {},
) {
    // Used as the card's test tag and as the prefix for the progress text tags in ProgressSection.
    val cardTag = "loyalty_campaign_card_${campaign.campaignId}"
    // The minimum intrinsic height lets the inner columns size against the card's content height.
    RsmCard(
        modifier = modifier
            .testTag(cardTag)
            .height(IntrinsicSize.Min)
            .onVisible {
                // Views are tracked only with the DEFAULT behaviour and a non-empty campaign id.
                if (trackingBehaviour == LoyaltyCampaignCardTrackingBehaviour.DEFAULT &&
                    campaign.campaignId.isNotEmpty()
                ) {
                    // The parameter is typed as LoyaltyCampaignSummary, so the second branch
                    // always matches. The coupon branch must stay first or it is never reached.
                    when (campaign) {
                        is CouponCampaignSummary ->
                            Analytics.trackViewLoyaltyCouponCampaign(campaign)

                        is LoyaltyCampaignSummary ->
                            Analytics.trackViewLoyaltyProductCampaign(campaign)
                    }
                }
            },
        elevation = RsmCardDefaults.cardElevation(elevation),
        onClick = {
            if (trackingBehaviour == LoyaltyCampaignCardTrackingBehaviour.DEFAULT &&
                campaign.campaignId.isNotEmpty()
            ) {
                // The branch order matters for the same reason as the view tracking: the coupon
                // check must come before the general one.
                when (campaign) {
                    is CouponCampaignSummary ->
                        Analytics.trackClickLoyaltyCouponCampaign(campaign)

                    is LoyaltyCampaignSummary ->
                        Analytics.trackClickLoyaltyProductCampaign(campaign)
                }
            }
            (onCodeAction ?: onClick).invoke()
        },
    ) {
        @Composable
        fun LoyaltyCampaignCardContent() {
            // NaN means the inner column has not been measured yet, so the first pass fills the
            // width. Once onSizeChanged reports a size, the column locks to that width-to-height
            // ratio.
            var backgroundSectionAspectRatio by remember { mutableFloatStateOf(Float.NaN) }
            Column(
                modifier = if (backgroundSectionAspectRatio.isNaN()) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier
                        .width(IntrinsicSize.Max)
                        .aspectRatio(backgroundSectionAspectRatio)
                },
            ) {
                // GIFT and LOTTERY get a gold gradient, all other variants concrete. Each gradient
                // runs from transparent at the top to the colour at the bottom.
                val backgroundSectionColors =
                    if (campaign.variant in setOf(VariantType.GIFT, VariantType.LOTTERY)) {
                        listOf(Color.Transparent, RsmColor.Gold)
                    } else {
                        listOf(Color.Transparent, RsmColor.Concrete)
                    }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(Brush.verticalGradient(backgroundSectionColors))
                        .then(
                            if (campaign is CouponCampaignSummary) {
                                // Only coupon campaigns get the outlined border.
                                Modifier.border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    shape = RsmTheme.shapes.medium.value,
                                )
                            } else Modifier
                        ),
                ) {
                    Column(
                        modifier = Modifier
                            .onSizeChanged {
                                // Width over height, for example 300 by 150 gives 2.0. A 0 by 0
                                // size gives NaN, which keeps the fillMaxWidth branch.
                                backgroundSectionAspectRatio =
                                    it.width.toFloat() / it.height.toFloat()
                            }
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(
                            space = 16.dp,
                            alignment = Alignment.CenterVertically,
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Any non-positive imageSize, including the default of -1, hides the
                        // product image.
                        if (imageSize > 0) {
                            ProductImage(
                                modifier = Modifier.size(imageSize.dp),
                                loyaltyCampaign = campaign
                            )
                        }
                        // A blank description is skipped entirely, so it leaves no empty text and
                        // no extra spacing.
                        if (campaign.shortDescription.isNotBlank()) {
                            Text(
                                text = campaign.shortDescription,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                        // The smart cast to CouponCampaignSummary and the non-null couponEan are
                        // both required before the voucher is shown.
                        if (campaign is CouponCampaignSummary && campaign.couponEan != null) {
                            QuotedCouponVoucher(
                                campaign = campaign,
                                imageSize = imageSize,
                                onLoginClick = onLoginClick,
                                onConfirm = onConfirm,
                                onSubscribe = onSubscribeSelect,
                                onCodeCopy = onCouponCopy,
                                maxWidth = 300.dp,
                                condensed = true,
                            )
                        }
                    }
                }

                // A completed progression shows the code footer, while a progressable one shows
                // the progress bar and texts.
                when (val progressionData = campaign.progression) {
                    is LoyaltyCampaignSummary.Progression.Completed -> {
                        CompletedFooterCode(progression = progressionData)
                    }
                    is LoyaltyCampaignSummary.Progression.Progressable -> {
                        ProgressSection(progressable = progressionData, testTag = cardTag)
                    }
                }
            }
        }

        LoyaltyCampaignCardContent()
    }
}

@Composable
private fun ProgressSection(
    progressable: LoyaltyCampaignSummary.Progression.Progressable,
    testTag: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Lottery campaigns use the red bar images, all other variants use blue.
        val isLottery = progressable.variant == VariantType.LOTTERY
        // Both percentage arguments receive the same value.
        drawProgressBar(
            percentage = progressable.progressPercent,
            percentageUnrestricted = progressable.progressPercent,
            backgroundSbImage = imageBitmapResource(
                if (isLottery) de.ralmetra.app.android.designsystem.R.drawable.img_progress_bar_bg_red
                else de.ralmetra.app.android.designsystem.R.drawable.img_progress_bar_bg_blue,
            ),
            foregroundSbImage = imageBitmapResource(
                if (progressable.variant == VariantType.LOTTERY)
                    de.ralmetra.app.android.designsystem.R.drawable.img_progress_bar_fg_red
                else de.ralmetra.app.android.designsystem.R.drawable.img_progress_bar_fg_blue,
            ),
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The current value is shown large and bold, followed by a smaller graphite "from
            // threshold" part. For a count, the threshold is first wrapped in the units string.
            val progressText = when (progressable) {
                is LoyaltyCampaignSummary.Progression.ProductsCount -> buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        append(formatInteger(progressable.current))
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
            }
            Text(progressText, modifier = Modifier.testTag("${testTag}__progress_text"))
            // The Box stacks the bar and this column on top of each other. This gap reserves the
            // bar's height so the diff text sits below the bar.
            Spacer(Modifier.height(barHeight))
            val progressDiffText = when (progressable) {
                is LoyaltyCampaignSummary.Progression.ProductsCount -> {
                    // Units still missing, for example threshold 5 and current 3 gives 2.
                    val diff = progressable.threshold - progressable.current
                    when (progressable.variant) {
                        VariantType.COUPON ->
                            stringResource(id = R.string.product_progress_coupon, diff)
                        VariantType.CODE ->
                            stringResource(id = R.string.product_progress_code, diff)
                        VariantType.LOTTERY ->
                            stringResource(id = R.string.product_progress_lottery, diff)
                        VariantType.GIFT ->
                            stringResource(id = R.string.product_progress_gift, diff)
                        // These variants have no progress message, so the diff line is empty.
                        VariantType.UNKNOWN,
                        VariantType.PARTICIPATE,
                        -> ""
                    }
                }

                is LoyaltyCampaignSummary.Progression.Sum -> {
                    val resId = when (progressable.variant) {
                        VariantType.COUPON -> R.string.revenue_progress_coupon
                        VariantType.CODE -> R.string.revenue_progress_code
                        VariantType.LOTTERY -> R.string.revenue_progress_lottery
                        VariantType.GIFT -> R.string.revenue_progress_gift
                        VariantType.UNKNOWN,
                        VariantType.PARTICIPATE,
                        -> null
                    }
                    // A null resource id means the variant has no message, and an empty string is
                    // shown instead.
                    if (resId == null) {
                        ""
                    } else {
                        // The result is printed in the threshold's currency. For example,
                        // threshold 20.00 and current 12.50 gives 7.50.
                        val diff =
                            formatPriceOrFree(
                                MonetaryAmount(
                                    value = progressable.threshold.value - progressable.current.value,
                                    currency = progressable.threshold.currency,
                                ),
                                false,
                            )
                        stringResource(id = resId, diff)
                    }
                }
            }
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
        // The checked icon and the edit button go together. Without an address, the plain icon and
        // the add button are shown.
        val icon =
            if (summary.isUserAddressAvailable) ShipmentCheck
            else Shipment
        // A null shipment text is shown as an empty row rather than hiding the row.
        val shipmentText = summary.shipmentText.orEmpty()
        IconTextRow(
            icon = icon,
            text = shipmentText,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
        )
        Box(
            modifier = Modifier.padding(start = 36.dp, top = 8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both buttons call the same onAction, and only the label and style differ.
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

@Composable
private fun SummaryButton(
    summary: LoyaltyCampaignSummary,
    onSummaryClick: (LoyaltyCampaignSummary) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The click is tracked before onSummaryClick is called.
    RsmOutlinedButton(
        onClick = {
            Analytics.trackParticipationSuccessSeeCouponClick(summary.campaignId)
            onSummaryClick(summary)
        },
        text = stringResource(R.string.loyalty_view_overview_action),
        modifier = modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
    )
}

@Composable
private fun CompletedFooterCode(
    progression: LoyaltyCampaignSummary.Progression,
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
            // Text appears only for a Progressable whose inAppPrice is a Code. Any other
            // progression shows an empty line.
            val code = (progression as? Progressable)?.inAppPrice as? Code
            Text(text = code?.code.orEmpty(), fontWeight = FontWeight.SemiBold)
            RsmOutlinedButton(
                text = stringResource(R.string.copy_coupon_action),
                onClick = copyCode@{
                    // The code is read again at click time. Without a Code the click returns and
                    // nothing is copied.
                    val code = (progression as? Progressable)?.inAppPrice as? Code
                        ?: return@copyCode
                    // The clip label comes from a string resource, and the clip text is the code
                    // itself.
                    val clipData = ClipData.newPlainText(
                        context.getString(R.string.loyalty_campaign_entry_code),
                        code.code,
                    )
                    // Copy failures are logged and reported to the user with a toast.
                    val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                        Timber.Forest.e(exception, "Failed to copy promotion code.")
                        Toast
                            .makeText(context, R.string.cannot_copy_code, Toast.LENGTH_LONG)
                            .show()
                    }
                    // setClipEntry suspends, so it runs in the composition's scope, which is
                    // cancelled when this footer leaves the composition.
                    coroutineScope.launch(exceptionHandler) {
                        clipboard.setClipEntry(ClipEntry(clipData))
                    }
                },
                modifier = Modifier.widthIn(min = RsmButtonDefaults.MaxButtonWidth),
            )
        }
    }
}
