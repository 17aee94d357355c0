/*
 * Draws a Lego lottery as a card: a cropped picture with its logo fitted on top, then either a
 * finished message or the validity dates and a participation button. LegoLotteryCard assembles
 * these private pieces and builds one remembered click handler that serves both the card tap and
 * the button tap. A saveable flag, handed to that handler, decides whether NoPAccountDialog is
 * shown. An impression is tracked through the tracking behaviour when the card first becomes
 * visible.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import de.ralmetra.android.ui.designsystem.onFirstVisible
import de.ralmetra.toolbox.datetime.toLocalDate
import de.ralmetra.tracking.models.TrackingContext
import java.time.Instant
import kotlin.time.Instant as KotlinInstant
import kotlinx.datetime.TimeZone
import de.ralmetra.designsystem.util.testTag
import kotlin.ranges.ClosedRange

/**
 * Only the label depends on enabled. The button calls onClick in both states. It is centered,
 * capped at the design-system maximum width, and has 30 dp of bottom padding.
 */
@Composable
private fun ColumnScope.LegoLotteryButton(
    enabled: Boolean,
    testTagPrefix: String,
    onClick: () -> Unit,
) {
    RsmButton(
        text = if (enabled) {
            stringResource(R.string.collection_campaign_lego_lottery_participate)
        } else {
            stringResource(R.string.collection_campaign_lego_lottery_button_text_participation)
        },
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .width(RsmButtonDefaults.MaxButtonWidth)
            .padding(bottom = 30.dp)
            .testTag("${testTagPrefix}__button"),
    )
}

/**
 * Fixed white text on a graphite band, padded 10 dp on every side; it takes no arguments.
 */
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

/**
 * The picture is cropped to fill the 198 dp box. The logo is drawn over it inside 36 dp of
 * vertical padding, which leaves 198 − 72 = 126 dp for the logo. A null image or logo passes null
 * url and title to RsmImage. Only the picture takes a placeholder.
 */
@Composable
private fun LegoLotteryCardImage(
    image: Image?,
    logo: Image?,
    testTagPrefix: String,
    placeholder: Painter? = null,
) {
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
            model = image?.url,
            contentDescription = image?.title,
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
        )

        RsmImage(
            modifier = Modifier
                .padding(vertical = 36.dp)
                .fillMaxSize()
                .testTag(tag = "${testTagPrefix}__logo"),
            model = logo?.url,
            contentDescription = logo?.title,
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Converts java.time instants to kotlin.time instants through epoch milliseconds, so
 * sub-millisecond precision is dropped. It then turns them into local dates and lets
 * getValidityMessage phrase the day range on one line, ellipsized in the middle.
 */
@Composable
private fun LegoLotteryValidity(validity: ClosedRange<Instant>) {
    val context = LocalContext.current
    // The instants become calendar days in the device's time zone.
    val timeZone = TimeZone.currentSystemDefault()
    // For example, an end of 23:30 UTC falls on the next day in a UTC+1 zone, so the last day
    // shown follows the device.
    val days = KotlinInstant.fromEpochMilliseconds(validity.start.toEpochMilli()).toLocalDate(timeZone)..
        KotlinInstant.fromEpochMilliseconds(validity.endInclusive.toEpochMilli()).toLocalDate(timeZone)
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        text = days.getValidityMessage(context),
        overflow = TextOverflow.MiddleEllipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium.copy(color = RsmColor.Graphite),
    )
}

/**
 * The card of a Lego lottery. A tap goes through LegoLotteryCardClickHandler: without participation
 * rights the account dialog shows, a subscribed lottery opens its details ([onOpen] with the id),
 * any other is played ([onPlay] with the id and a fresh tracking context).
 */
@Composable
fun LegoLotteryCard(
    model: CollectionCampaign.LegoLottery,
    onOpen: (String) -> Unit,
    onPlay: (String, TrackingContext) -> Unit,
    trackingContextProvider: () -> TrackingContext,
    modifier: Modifier = Modifier,
    elevation: Dp = 4.dp,
    onGoToProfile: () -> Unit = {},
    trackingBehavior: CollectionCampaignCardTrackingBehavior = LocalTrackingBehavior.current,
) {
    // rememberSaveable keeps this flag through configuration changes and saved-state restoration,
    // so an open dialog comes back. The flag is handed to the click handler and cleared by the
    // dialog's dismissal.
    val showNoPAccountDialog = rememberSaveable { mutableStateOf(false) }
    // For example, id 42 gives lego_lottery_card_42. This is also the prefix for the image, logo
    // and button tags, such as lego_lottery_card_42__button.
    val tag = "lego_lottery_card_${model.id}"
    // The card and its button share this handler.
    val clickHandler = remember(model, onOpen, onPlay, trackingContextProvider, trackingBehavior) {
        LegoLotteryCardClickHandler(
            model,
            onOpen,
            onPlay,
            trackingContextProvider,
            trackingBehavior,
            showNoPAccountDialog,
        )
    }
    // The card and the button get the same () -> Unit. It is the remembered handler, not this
    // lambda, that survives recompositions.
    val onClick: () -> Unit = { clickHandler.invoke() }
    RsmCard(
        modifier = modifier
            .testTag(tag = tag)
            .height(IntrinsicSize.Min)
            .onFirstVisible {
                // The context is taken from the provider when this callback runs, not when the
                // card is composed.
                trackingBehavior.trackImpression(model.id, trackingContextProvider())
            },
        onClick = onClick,
        elevation = RsmCardDefaults.cardElevation(
            defaultElevation = elevation,
        ),
    ) {
        Column {
            LegoLotteryCardImage(
                image = model.image,
                logo = model.logo,
                testTagPrefix = tag,
            )
            // Once the lottery is finished, the message replaces both the validity line and the
            // button.
            if (model.isFinished) {
                LegoLotteryMessage()
            } else {
                LegoLotteryValidity(validity = model.validity)
                // The label asks to take part until the lottery is subscribed; the tap is routed by
                // the click handler either way.
                LegoLotteryButton(
                    enabled = !model.isSubscribed,
                    testTagPrefix = tag,
                    onClick = onClick,
                )
            }
            // The dialog closes only through its dismissal, which resets the saved flag.
            if (showNoPAccountDialog.value) {
                // onGoToProfile defaults to an empty lambda, so a caller that does not supply one
                // gets a dialog whose profile callback does nothing.
                NoPAccountDialog(
                    onDismissRequest = { showNoPAccountDialog.value = false },
                    onGoToProfile = onGoToProfile,
                )
            }
        }
    }
}
