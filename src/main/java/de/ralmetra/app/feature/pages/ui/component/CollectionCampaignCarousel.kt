package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignGallery
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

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
    // until the model changes.
    val trackingContextFor = remember(model) {
        { campaign: CollectionCampaign -> model.trackingContext(campaign) }
    }
    // The last two arguments are positional. null fills the parameter after onClickClaimDorriLia,
    // and trackingContextFor fills the one after it. Reordering that signature would silently
    // shift them.
    CollectionCampaignGallery(
        campaigns = NonEmptyList(model.campaigns),
        header = { Section(title = model.header?.headline.orEmpty(), modifier = Modifier) },
        onClickDorriLia = onGoToDorriLiaDetails,
        onClickDorriLiaParticipation = onGoToDorriLiaParticipationDetails,
        onClickLegoLottery = onGoToLegoLotteryDetails,
        onClickLegoLotteryParticipation = onGoToLegoLotteryParticipationDetails,
        onClickProfile = onGoToProfile,
        onClickClaimDorriLia = onGoToDorriLiaClaim,
        null,
        trackingContextFor,
    )
}
