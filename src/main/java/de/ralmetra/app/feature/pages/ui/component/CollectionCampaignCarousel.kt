/*
 * Renders a page's collection-campaign carousel by handing the model's campaigns to
 * CollectionCampaignGallery and adapting the gallery's callbacks to the page's navigation
 * handlers. A single remembered function builds each campaign's TrackingContext from its slider
 * position and the component's tracking data. It serves as the gallery's tracking provider and
 * also feeds the DorriLia participation callback, so both report the same context.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignGallery
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.TrackingContext
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderContent
import de.ralmetra.tracking.models.SliderTrackingContext

/**
 * Only the DorriLia callbacks are adapted: details get just the campaign's id, and participation
 * gets the id plus a tracking context. The LegoLottery, profile and claim callbacks are passed
 * through unchanged.
 */
@Composable
fun CollectionCampaignCarousel(
    model: PageComponent.CollectionCampaignCarousel,
    onGoToDorriLiaDetails: (String) -> Unit,
    onGoToDorriLiaParticipationDetails: (String, TrackingContext) -> Unit,
    onGoToLegoLotteryDetails: (String) -> Unit,
    onGoToLegoLotteryParticipationDetails: (String, TrackingContext) -> Unit,
    onGoToProfile: () -> Unit,
    onGoToDorriLiaClaim: (CollectionCampaign.DorriLia) -> Unit,
) {
    // Remembered per model, so the gallery gets the same lambda instance across recompositions
    // until the model changes. A campaign's slider position is its index in the carousel.
    val trackingContextFor = remember(model) {
        { campaign: CollectionCampaign ->
            TrackingContext(
                SliderTrackingContext.Position(model.campaigns.indexOf(campaign), model.campaigns.lastIndex),
                model.toAemTrackingContext(),
            )
        }
    }
    // The position comes from indexOf, so with three campaigns the second reports Position(1, 2).
    // A campaign equal to an earlier one reports the earlier index.
    CollectionCampaignGallery(
        items = model.campaigns,
        header = {
            model.header?.let {
                // Without a header the slot emits nothing; otherwise the header gets side and
                // bottom padding but none on top.
                ComponentHeaderContent(model = it, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp))
            }
        },
        onGoToDorriLiaDetails = { onGoToDorriLiaDetails(it.id) },
        // The card reports whether the participation was validated locally; the page's handler
        // takes the campaign's tracking context instead.
        onGoToDorriLiaParticipationDetails = { campaign, _ ->
            onGoToDorriLiaParticipationDetails(campaign.id, trackingContextFor(campaign))
        },
        onGoToLegoLotteryDetails = onGoToLegoLotteryDetails,
        onGoToLegoLotteryParticipationDetails = onGoToLegoLotteryParticipationDetails,
        onGoToProfile = onGoToProfile,
        onGoToDorriLiaClaim = onGoToDorriLiaClaim,
        trackingContextProvider = trackingContextFor,
    )
}
