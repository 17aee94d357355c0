package de.ralmetra.app.feature.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * Shows a non-empty list of collection campaigns in a lens-scrolling gallery. Each card gets the
 * same navigation callbacks. A null onClickSecondaryAction is passed to every card unchanged.
 */
@Composable
fun CollectionCampaignGallery(
    items: NonEmptyList<CollectionCampaign>,
    header: ComposableLambda,
    onGoToDorriLiaDetails: (CollectionCampaign.DorriLia) -> Unit,
    onGoToDorriLiaParticipationDetails: (CollectionCampaign.DorriLia, Boolean) -> Unit,
    onGoToLegoLotteryDetails: (CollectionCampaignTexts) -> Unit,
    onGoToLegoLotteryParticipationDetails: (CollectionCampaignTexts, Boolean) -> Unit,
    onGoToProfile: () -> Unit,
    onGoToDorriLiaClaim: (claimActivationTokenId: String) -> Unit,
    modifier: Modifier = Modifier,
    onClickSecondaryAction: ((ModuleSecondaryAction) -> Unit)?,
) {
    // Because items is a NonEmptyList, the gallery always has at least one card to render.
    Gallery(
        items = items,
        modifier = modifier,
        header,
        0,
        style = GalleryStyle.LensScrolling(),
    ) { collectionCampaign ->
        CollectionCampaignCardContent(
            collectionCampaign = collectionCampaign,
            onGoToDorriLiaDetails = onGoToDorriLiaDetails,
            onGoToDorriLiaParticipationDetails = onGoToDorriLiaParticipationDetails,
            onGoToLegoLotteryDetails = onGoToLegoLotteryDetails,
            onGoToLegoLotteryParticipationDetails = onGoToLegoLotteryParticipationDetails,
            onGoToProfile = onGoToProfile,
            onGoToDorriLiaClaim = onGoToDorriLiaClaim,
            onClickSecondaryAction = onClickSecondaryAction,
        )
    }
}
