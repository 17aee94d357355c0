package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.campaign.LoyaltyCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCard
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderContent
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryStyle

/**
 * Shows loyalty campaigns in a lens-scrolling gallery. Every callback goes to each item unchanged,
 * and onCampaignSelected may be null. The carousel model travels with each campaign.
 */
@Composable
internal fun LoyaltyCampaignCarousel(
    model: PageComponent.LoyaltyCampaignCarousel,
    onParticipate: (Long, List<Legals>) -> Unit,
    onGoToCoupon: (String) -> Unit,
    onEditAddress: () -> Unit,
    onGoToProfile: () -> Unit,
    onLegalClick: (Legals) -> Unit,
    onCampaignSelected: ((LoyaltyCampaignId) -> Unit)?
) {
    GalleryItems(
        items = model.campaigns,
        header = {
            model.header?.let {
                ComponentHeaderContent(model = it, modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp))
            }
        },
        style = GalleryStyle.LensScrolling(),
        itemContent = { item ->
            val campaign = item as LoyaltyCampaignSummary
            // A campaign's slider position is its index in the carousel (CarouselPositionProvider).
            val index = model.campaigns.indexOf(campaign)
            LoyaltyCampaignCard(
                campaign = campaign,
                modifier = Modifier.fillMaxSize(),
                // Subscribing hands the campaign id and its legal texts on (LoyaltyCampaignCallback kind 1).
                onConfirm = {
                    onParticipate(
                        campaign.id.value,
                        listOfNotNull(campaign.privacyPolicy, campaign.participationConditions),
                    )
                },
                onDismiss = onEditAddress,
                onSubscribeSelect = onLegalClick,
                onLoginClick = onGoToProfile,
                onCouponCopy = { onGoToCoupon(it.value) },
                // A tap on the card hands its campaign id on (LoyaltyCampaignCallback kind 0).
                onCodeAction = onCampaignSelected?.let { { it(campaign.id) } },
                elevation = 0.dp,
                trackingContextProvider = {
                    TrackingContext(
                        SliderTrackingContext.Position(index, model.campaigns.lastIndex),
                        model.toAemTrackingContext(),
                    )
                },
            )
        },
    )
}
