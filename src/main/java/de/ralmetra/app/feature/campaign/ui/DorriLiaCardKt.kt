/*
 * Renders a DorriLia collection campaign as a card in one of two forms, chosen by isSubscribed.
 * The subscribed form opens the details and can offer a claim button. The unsubscribed form opens
 * participation or, when participation is not allowed, a dialog that leads to the profile. Both
 * forms resolve a tracking behavior, either an explicit argument or LocalTrackingBehavior, and
 * report an impression when the card becomes visible and a click before navigating, keyed by the
 * campaign id. Each card face is built top-down from shared pieces: DorriLiaHeader for the image
 * and description, DorriLiaProgress for the points and a ProgressBar, and then the form's button.
 */
@file:JvmName("DorriLiaCardKt")

package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.TrackingContext

/**
 * The tracking context comes from calling trackingContextProvider during composition, so it is
 * read again on each recomposition and passed as a value to the chosen form.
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
    // Both forms get the same modifier and elevation. Only the subscribed form receives
    // onGoToDetails and onGoToClaim, and only the unsubscribed form receives
    // onGoToParticipationDetails.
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

/**
 * This is a plain card with no tracking and no validation state: fixed 4dp elevation, 16dp
 * horizontal padding, and only the details face (header and progress), whatever the subscription.
 */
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
    // An explicitly passed behavior wins; otherwise the one provided in the composition is used,
    // which by default records nothing.
    val trackingBehavior = cardTrackingBehavior ?: LocalTrackingBehavior.current

    // Validation state for this campaign
    val hasValidated = rememberSaveable { mutableStateOf(false) }
    // The campaign id keeps tags distinct when several cards are on screen, and the child
    // composables append suffixes such as __image or __participate to this tag.
    val testTag = "lego_lottery_card_${dorriLia.id}"
    // This is the card-level dialog flag. It is separate from the flag the participate button
    // keeps inside DorriLiaUnsubscribedContent, and each flag opens its own NoPAccountDialog.
    var showDialog by remember { mutableStateOf(false) }

    // The card and the participate button share this lambda, so both track the same key and update
    // hasValidated the same way. Because hasValidated is saved state, it survives recreation:
    // after one click and a rotation, the next click still reports true.
    val onClick = {
        trackingBehavior.trackClick("lottery_non_subscribed_${dorriLia.id}", trackingContext)

        // The participation is validated once per campaign: the first click asks for it, later
        // ones report it as already validated locally.
        val isLocalValidation = hasValidated.value
        hasValidated.value = true
        onGoToParticipationDetails(dorriLia, isLocalValidation)
    }

    // The permission is checked at tap time. When isParticipationAllowed is false, no click is
    // tracked and no navigation happens; only the dialog opens.
    RsmCard(
        onClick = { if (dorriLia.isParticipationAllowed) onClick() else showDialog = true },
        modifier = modifier
            .testTag(testTag)
            .height(IntrinsicSize.Min)
            .onVisible {
                // The impression uses the same key as this campaign's click.
                trackingBehavior.trackImpression("lottery_non_subscribed_${dorriLia.id}", trackingContext)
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
    // Both dialog callbacks clear the flag first, so the dialog leaves the composition before the
    // profile is opened.
    if (showDialog) {
        NoPAccountDialog(
            onDismissRequest = { showDialog = false },
            onGoToProfile = {
                showDialog = false
                onGoToProfile()
            },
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
    val trackingBehavior = cardTrackingBehavior ?: LocalTrackingBehavior.current

    // Validation state for this campaign
    val hasValidated = rememberSaveable { mutableStateOf(false) }
    // This uses the same tag scheme as the unsubscribed form, so tests find either form of a
    // campaign under one tag.
    val testTag = "lego_lottery_card_${dorriLia.id}"

    // The click is tracked with the subscribed key and always navigates to the details. Unlike the
    // unsubscribed form, there is no permission check, and no hasValidated value is passed on.
    val onClick = {
        trackingBehavior.trackClick("lottery_subscribed_${dorriLia.id}", trackingContext)
        // Mark as validated (only once per campaign)
        hasValidated.value = true
        onGoToDetails(dorriLia)
    }

    // The whole card uses this click. The claim button inside handles its own taps and goes to the
    // claim without tracking a click.
    RsmCard(
        onClick = onClick,
        modifier = modifier
            .testTag(testTag)
            .height(IntrinsicSize.Min)
            .onVisible {
                trackingBehavior.trackImpression("lottery_subscribed_${dorriLia.id}", trackingContext)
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
 * Draws a 4dp track split by weight into a filled part and an empty part, with a 12dp dot laid
 * over it at the split. The progress is read as a fraction of the width.
 */
@Composable
internal fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // weight() only accepts values above zero, so keep both sides non-empty
    val clampedProgress = when (progress) {
        0f -> 0.0001f
        1f -> 0.9999f
        else -> progress
    }

    // Center alignment puts the 4dp track through the middle of the 12dp dot.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(clampedProgress)
                    .background(RsmColor.Primary)
            )
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .weight(1 - clampedProgress)
                    .background(RsmColor.Fog)
            )
        }
        // The dot row divides the width left after the 12dp dot. With progress 0.25 on a 212dp
        // row, the spacers get 50dp and 150dp, so the dot starts at 50dp while the filled part of
        // the track ends at 53dp.
        Row {
            Spacer(
                modifier = Modifier.weight(clampedProgress)
            )
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(RsmColor.Primary)
            )
            Spacer(
                modifier = Modifier.weight(1 - clampedProgress)
            )
        }
    }
}

/**
 * The campaign's picture and description, the top of every DorriLia card face.
 */
@Composable
private fun DorriLiaHeader(
    dorriLia: CollectionCampaign.DorriLia,
    testTag: String,
) {
    // A missing image hands RsmImage a null model and a null description, and the 130dp height
    // stays fixed either way.
    RsmImage(
        model = dorriLia.image?.url,
        contentDescription = dorriLia.image?.title,
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .testTag("${testTag}__image"),
    )
    // Without a description, the header is only the image.
    dorriLia.description?.let {
        Text(
            text = it,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("${testTag}__description"),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * The points collected and the way to the next tier ([ProgressBar] at the share already made).
 */
@Composable
private fun DorriLiaProgress(
    dorriLia: CollectionCampaign.DorriLia,
    testTag: String,
) {
    // pointsToNextTierInPercent goes to ProgressBar unchanged, so it is drawn as a fraction of the
    // width: a value of 0.4 fills 40 percent of the track.
    val progress = dorriLia.dorriLiaProgressInfoModel
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.dorrilia_card_points, formatInteger(dorriLia.points)),
            modifier = Modifier.testTag("${testTag}__points"),
            fontWeight = FontWeight.SemiBold,
        )
        ProgressBar(
            progress = progress.pointsToNextTierInPercent,
            modifier = Modifier.fillMaxWidth(),
        )
        // This extra line appears only at the last tier; the bar is drawn in either case.
        if (progress.lastTierReached) {
            Text(
                text = stringResource(R.string.dorrilia_last_tier_reached),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@Composable
internal fun DorriLiaDetailsContent(
    dorriLia: CollectionCampaign.DorriLia,
) {
    // The details face uses its own tag prefix, dorrilia_details_ plus the id, unlike the two list
    // card forms.
    val testTag = "dorrilia_details_${dorriLia.id}"
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DorriLiaHeader(dorriLia, testTag)
        DorriLiaProgress(dorriLia, testTag)
    }
}

/**
 * A campaign the user does not take part in yet: its button opens the participation, or, when
 * participation is not allowed (no P account), the dialog that leads to the profile, as
 * DorriLiaClickAction.java decides.
 */
@Composable
private fun DorriLiaUnsubscribedContent(
    dorriLia: CollectionCampaign.DorriLia,
    hasValidated: MutableState<Boolean>,
    onGoToProfile: () -> Unit,
    testTag: String,
    onClick: () -> Unit,
) {
    // This flag is held apart from the one in DorriLiaTrackedCard. The button repeats the card's
    // permission check, so a tap on it either runs the shared click or opens this dialog.
    var showDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DorriLiaHeader(dorriLia, testTag)
        RsmButton(
            text = stringResource(R.string.participate_campaign),
            onClick = { if (dorriLia.isParticipationAllowed) onClick() else showDialog = true },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("${testTag}__participate"),
        )
    }
    // Closing through either callback clears only this flag; the card's own dialog flag is
    // unaffected.
    if (showDialog) {
        NoPAccountDialog(
            onDismissRequest = { showDialog = false },
            onGoToProfile = {
                showDialog = false
                onGoToProfile()
            },
        )
    }
}

/**
 * A campaign the user takes part in: its progress, and while it runs and lucky bags wait, the
 * button to the claim.
 */
@Composable
private fun DorriLiaSubscribedContent(
    dorriLia: CollectionCampaign.DorriLia,
    hasValidated: MutableState<Boolean>,
    onGoToProfile: () -> Unit,
    testTag: String,
    onGoToClaim: (CollectionCampaign.DorriLia) -> Unit,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        DorriLiaHeader(dorriLia, testTag)
        DorriLiaProgress(dorriLia, testTag)
        // The claim button shows only while the campaign is not finished and at least one
        // glueckstaschen is waiting, and that count also fills the button text. With zero, or once
        // the campaign is finished, the card has no button.
        if (!dorriLia.isFinished && dorriLia.glueckstaschen > 0) {
            RsmButton(
                text = stringResource(R.string.dorrilia_card_claim, dorriLia.glueckstaschen),
                onClick = { onGoToClaim(dorriLia) },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .testTag("${testTag}__claim"),
            )
        }
    }
}
