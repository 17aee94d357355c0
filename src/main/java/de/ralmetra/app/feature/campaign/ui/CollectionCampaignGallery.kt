/*
 * Lays out collection campaigns as cards in a design-system gallery, with the caller's header
 * above them. GalleryItems owns the layout and calls the trailing lambda for the items it shows.
 * Each call renders a CollectionCampaignCard that gets the caller's navigation callbacks
 * unchanged.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.tracking.models.TrackingContext

/**
 * Shows a non-empty list of collection campaigns in a lens-scrolling gallery. Each card gets the
 * same navigation callbacks, and its tracking context from [trackingContextProvider] for its own
 * campaign.
 */
@Composable
fun CollectionCampaignGallery(
    items: NonEmptyList<CollectionCampaign>,
    header: @Composable () -> Unit,
    onGoToDorriLiaDetails: (CollectionCampaign.DorriLia) -> Unit,
    onGoToDorriLiaParticipationDetails: (CollectionCampaign.DorriLia, Boolean) -> Unit,
    onGoToLegoLotteryDetails: (String) -> Unit,
    onGoToLegoLotteryParticipationDetails: (String, TrackingContext) -> Unit,
    onGoToProfile: () -> Unit,
    onGoToDorriLiaClaim: (CollectionCampaign.DorriLia) -> Unit,
    modifier: Modifier = Modifier,
    trackingContextProvider: (CollectionCampaign) -> TrackingContext,
) {
    // Only the style, header and modifier are set here; scrolling and item placement belong to
    // GalleryItems.
    GalleryItems(
        items = items,
        modifier = modifier,
        header = header,
        style = GalleryStyle.LensScrolling(),
    ) { item ->
        val collectionCampaign = item as CollectionCampaign
        // The provider is wrapped in a no-argument lambda bound to this item's campaign, so the
        // card never needs to know which campaign to ask about.
        CollectionCampaignCard(
            model = collectionCampaign,
            onGoToDorriLiaDetails = onGoToDorriLiaDetails,
            onGoToDorriLiaParticipationDetails = onGoToDorriLiaParticipationDetails,
            onGoToLegoLotteryDetails = onGoToLegoLotteryDetails,
            onGoToLegoLotteryParticipationDetails = onGoToLegoLotteryParticipationDetails,
            onGoToProfile = onGoToProfile,
            onGoToDorriLiaClaim = onGoToDorriLiaClaim,
            trackingContextProvider = { trackingContextProvider(collectionCampaign) },
        )
    }
}
