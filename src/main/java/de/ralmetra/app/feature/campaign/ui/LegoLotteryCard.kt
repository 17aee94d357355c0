package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.onFirstVisible
import de.ralmetra.designsystem.util.testTag
import kotlin.ranges.ClosedRange

@Composable
private fun ColumnScope.LegoLotteryButton(
    enabled: Boolean,
    testTagPrefix: String,
    onClick: () -> Unit,
) {
    RsmButton(
        label = if (enabled) {
            stringResource(R.string.collection_campaign_lego_lottery_participate)
        } else {
            stringResource(R.string.collection_campaign_lego_lottery_button_text_participation)
        },
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .width(RsmButtonDefaults.Width)
            .padding(bottom = 30.dp)
            .testTag("${testTagPrefix}__button"),
    )
}

@Composable
private fun LegoLotteryMessage() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = RsmColor.Graphite)
            .padding(all = 10.dp),
        text = stringResource(id = R.string.collection_campaign_lego_lottery_participation_message),
        color = RsmColor.White,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun LegoLotteryCardImage(
    image: Image?,
    logo: Image?,
    testTagPrefix: String,
    placeholder: Painter? = null,
) {
    // The fixed 198dp height bounds both stacked images. The logo is drawn over the cropped
    // background image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .height(198.dp),
    ) {
        RsmImage(
            modifier = Modifier
                .fillMaxSize()
                .testTag(tag = "${testTagPrefix}__image"),
            url = image?.url,
            title = image?.title,
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
        )

        // Inset 36dp vertically and fitted rather than cropped, so the whole logo stays visible
        // over the image.
        RsmImage(
            modifier = Modifier
                .padding(vertical = 36.dp)
                .fillMaxSize()
                .testTag(tag = "${testTagPrefix}__logo"),
            url = logo?.url,
            title = logo?.title,
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
private fun LegoLotteryValidity(validity: ClosedRange<Instant>) {
    val context = LocalContext.current
    // One line with a middle ellipsis keeps both ends of the validity message visible when it is
    // too long.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        text = getValidityMessage(validity, context),
        overflow = TextOverflow.MiddleEllipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(color = RsmColor.Graphite),
    )
}

@Composable
fun LegoLotteryCard(
    model: CollectionCampaign.LegoLottery,
    onGoToDetails: (CollectionCampaignTexts) -> Unit,
    onGoToParticipationDetails: (CollectionCampaignTexts, Boolean) -> Unit,
    onGoToProfile: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    onTrackingEvent: () -> Unit = {},
    trackingBehavior: CollectionCampaignCardTrackingBehavior = LocalTrackingBehavior.current,
) {
    // rememberSaveable keeps the dialog open across configuration changes.
    var showNoPAccountDialog by rememberSaveable { mutableStateOf(false) }
    // Derived from the campaign id, so each card gets its own tag. For example, id 7 gives
    // "lego_lottery_card_7", and its children get "lego_lottery_card_7__image", "__logo" and
    // "__button".
    val tag = "lego_lottery_card_${model.id}"
    // The card and its button share this handler, so a tap on either tracks exactly one click
    // before acting.
    val onClick: () -> Unit = {
        trackingBehavior.trackClick(model)
        onTrackingEvent()
        when (model.attendance) {
            // Both attended states open participation details. The flag is true only for
            // DAILY_ATTENDANCE_ALREADY_DRAWN.
            LotteryAttendance.ATTENDED, LotteryAttendance.DAILY_ATTENDANCE_ALREADY_DRAWN -> {
                onGoToParticipationDetails(
                    model.texts,
                    model.attendance == LotteryAttendance.DAILY_ATTENDANCE_ALREADY_DRAWN,
                )
            }

            LotteryAttendance.NOT_ATTENDED -> {
                onGoToDetails(model.texts)
            }

            // Attendance cannot be decided here, so a dialog pointing to the profile is shown
            // instead of navigating.
            LotteryAttendance.UNDECIDED -> {
                showNoPAccountDialog = true
            }
        }
    }
    RsmCard(
        modifier = modifier
            .testTag(tag = tag)
            .height(IntrinsicSize.Min)
            .onFirstVisible {
                trackingBehavior.trackImpression(model)
                onTrackingEvent()
            },
        onClick = onClick,
        elevation = RsmCardDefaults.cardElevation(
            defaultElevation = elevation,
        ),
    ) {
        LegoLotteryCardImage(
            image = model.image,
            logo = model.logo,
            testTagPrefix = tag,
        )
        // Once the daily draw is done, the message replaces both the validity line and the button.
        if (model.attendance == LotteryAttendance.DAILY_ATTENDANCE_ALREADY_DRAWN) {
            LegoLotteryMessage()
        } else {
            LegoLotteryValidity(validity = model.validity)
            // enabled only selects the label. The button still receives onClick, so the tap is
            // routed by attendance.
            LegoLotteryButton(
                enabled = model.attendance == LotteryAttendance.NOT_ATTENDED,
                testTagPrefix = tag,
                onClick = onClick,
            )
        }
        // The dialog closes only through onDismiss, which resets the saved flag.
        if (showNoPAccountDialog) {
            NoPAccountDialog(
                onDismiss = { showNoPAccountDialog = false },
                onGoToProfile = onGoToProfile,
            )
        }
    }
}
