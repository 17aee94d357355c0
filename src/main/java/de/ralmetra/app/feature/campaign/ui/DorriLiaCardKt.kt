package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.withTag
import de.ralmetra.tracking.models.TrackingContext

/**
 * Subscribed campaigns open the details and claim flow; others open participation details. The
 * tracking context is fetched from the provider each time this recomposes.
 */
@Composable
fun DorriLiaCard(
    model: CollectionCampaign.DorriLia,
    onGoToDetails: (CollectionCampaign.DorriLia) -> Unit,
    onGoToParticipationDetails: (CollectionCampaign.DorriLia, Boolean) -> Unit,
    onGoToProfile: () -> Unit,
    onGoToClaim: (CollectionCampaign.DorriLia) -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    trackingContextProvider: () -> TrackingContext,
) {
    if (model.isSubscribed) {
        DorriLiaCardWithTracking(
            dorriLia = model,
            modifier = modifier,
            onGoToDetails = onGoToDetails,
            onGoToClaim = onGoToClaim,
            onGoToProfile = onGoToProfile,
            elevation = elevation,
            trackingContext = trackingContextProvider()
        )
    } else {
        DorriLiaTrackedCard(
            dorriLia = model,
            modifier = modifier,
            onGoToParticipationDetails = onGoToParticipationDetails,
            onGoToProfile = onGoToProfile,
            elevation = elevation,
            trackingContext = trackingContextProvider()
        )
    }
}

@Composable
internal fun DorriLiaDetailsCard(
    dorriLia: CollectionCampaign.DorriLia,
    onGoToDetails: (CollectionCampaign.DorriLia) -> Unit,
    modifier: Modifier,
) {
    RsmCard(
        onClick = { onGoToDetails(dorriLia) },
        modifier = modifier.padding(horizontal = 16.dp),
        elevation = RsmCardDefaults.cardElevation(4.dp),
    ) {
        DorriLiaDetailsContent(dorriLia = dorriLia)
    }
}

@Composable
private fun DorriLiaTrackedCard(
    dorriLia: CollectionCampaign.DorriLia,
    modifier: Modifier,
    onGoToParticipationDetails: (CollectionCampaign.DorriLia, Boolean) -> Unit,
    onGoToProfile: () -> Unit,
    elevation: Dp,
    trackingContext: TrackingContext,
    cardTrackingBehavior: CollectionCampaignCardTrackingBehavior? = null,
) {
    // An explicitly passed behaviour wins over the one from the composition, which falls back to
    // no-op tracking.
    val trackingBehavior = cardTrackingBehavior ?: LocalTrackingBehavior.current

    // Validation state for this campaign
    val hasValidated = rememberSaveable { mutableStateOf(false) }
    // The tag depends only on campaignId and matches the subscribed card's tag.
    val testTag = "lego_lottery_card_${dorriLia.campaignId}"

    // The same lambda serves the card and its content, so every click path tracks the click once
    // before navigating.
    val onClick = {
        trackingBehavior.trackClick("lottery_non_subscribed_${dorriLia.campaignId}", trackingContext)

        // Check if validation should be performed (only once per campaign)
        val shouldValidate = !dorriLia.isLocalValidation && !hasValidated.value
        if (shouldValidate) {
            // Mark as validated immediately
            hasValidated.value = true
        }

        val isLocalValidation = dorriLia.isLocalValidation || hasValidated.value
        onGoToParticipationDetails(dorriLia, isLocalValidation)
    }

    RsmCard(
        onClick = onClick,
        modifier = modifier
            .withTag(testTag)
            .height(IntrinsicSize.Min)
            .onVisible {
                // The impression and the click share the "lottery_non_subscribed_" key, so both
                // are reported under one campaign key.
                trackingBehavior.trackImpression("lottery_non_subscribed_${dorriLia.campaignId}", trackingContext)
            },
        elevation = RsmCardDefaults.cardElevation(elevation),
    ) {
        DorriLiaUnsubscribedContent(
            dorriLia = dorriLia,
            hasValidated = hasValidated,
            onGoToProfile = onGoToProfile,
            testTag = testTag,
            onClick = onClick,
        )
    }
}

@Composable
private fun DorriLiaCardWithTracking(
    dorriLia: CollectionCampaign.DorriLia,
    modifier: Modifier,
    onGoToDetails: (CollectionCampaign.DorriLia) -> Unit,
    onGoToClaim: (CollectionCampaign.DorriLia) -> Unit,
    onGoToProfile: () -> Unit,
    elevation: Dp,
    trackingContext: TrackingContext,
    cardTrackingBehavior: CollectionCampaignCardTrackingBehavior? = null,
    ) {
    // An explicitly passed behaviour wins over the one from the composition.
    val trackingBehavior = cardTrackingBehavior ?: LocalTrackingBehavior.current

    // Validation state for this campaign
    val hasValidated = rememberSaveable { mutableStateOf(false) }
    val testTag = "lego_lottery_card_${dorriLia.campaignId}"

    // Unlike the unsubscribed card, the validation flag is only recorded here and is not passed on
    // to navigation.
    val onClick = {
        trackingBehavior.trackClick("lottery_subscribed_${dorriLia.campaignId}", trackingContext)
        // Check if validation should be performed (only once per campaign)
        val needsValidation = !dorriLia.isLocalValidation && !hasValidated.value
        if (needsValidation) {
            // Mark as validated immediately
            hasValidated.value = true
        }
        onGoToDetails(dorriLia)
    }

    RsmCard(
        onClick = onClick,
        modifier = modifier
            .withTag(testTag)
            .height(IntrinsicSize.Min)
            .onVisible {
                // The "lottery_subscribed_" prefix keeps subscribed events apart from
                // non-subscribed ones for the same campaignId.
                trackingBehavior.trackImpression("lottery_subscribed_${dorriLia.campaignId}", trackingContext)
            },
        elevation = RsmCardDefaults.cardElevation(elevation),
    ) {
        DorriLiaSubscribedContent(
            dorriLia = dorriLia,
            hasValidated = hasValidated,
            onGoToProfile = onGoToProfile,
            testTag = testTag,
            onGoToClaim = onGoToClaim,
            onClick = onClick,
        )
    }
}

/**
 * Draws a 4dp track split by progress, with a 12dp dot at the split point. For example, progress
 * 0.25 gives a 1:3 active/inactive split with the dot a quarter of the way along.
 */
@Composable
internal fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // weight() only accepts values above zero, so keep both sides non-empty
    val clampedProgress = when (progress) {
        // Only exact 0 and 1 are nudged. Any other value is used as is.
        0f -> 0.0001f
        1f -> 0.9999f
        else -> progress
    }

    // Both rows are centred in the Box, so the dot sits vertically centred on the thinner track.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(clampedProgress)
                    .background(RsmColor.progressActive)
            )
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1 - clampedProgress)
                    .background(RsmColor.progressInactive)
            )
        }
        // The spacers use the same weights as the track halves, so the dot lines up with the end
        // of the active part.
        Row {
            Spacer(
                modifier = Modifier.weight(clampedProgress)
            )
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(RsmColor.progressActive)
            )
            Spacer(
                modifier = Modifier.weight(1 - clampedProgress)
            )
        }
    }
}
