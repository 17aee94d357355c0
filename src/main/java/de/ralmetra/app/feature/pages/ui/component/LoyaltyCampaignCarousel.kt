package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.designsystem.core.molecule.GalleryItems
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * Shows loyalty campaigns in a lens-scrolling gallery. Every callback goes to each item unchanged,
 * and onCampaignWasSeenForFirstTime may be null. The carousel model travels with each campaign.
 */
@Composable
internal fun LoyaltyCampaignCarousel(
    model: PageComponent.LoyaltyCampaignCarousel,
    onParticipate: (Long, List<Legals>) -> Unit,
    onGoToCoupon: (String) -> Unit,
    onEditAddress: () -> Unit,
    onGoToProfile: () -> Unit,
    onLegalClick: (Legals) -> Unit,
    onCampaignWasSeenForFirstTime: ((String) -> Unit)?
) {
    // GalleryItems takes a NonEmptyList, so the campaign list is wrapped first.
    val items = NonEmptyList(model.campaigns)
    GalleryItems(
        items = items,
        header = { Text(text = model.header?.headline.orEmpty()) },
        style = GalleryStyle.LensScrolling(),
        itemContent = { campaign ->
            CarouselItemContent(
                campaign = campaign,
                onCampaignWasSeenForFirstTime = onCampaignWasSeenForFirstTime,
                onParticipate = onParticipate,
                onGoToProfile = onGoToProfile,
                onGoToCoupon = onGoToCoupon,
                onEditAddress = onEditAddress,
                onLegalClick = onLegalClick,
                carousel = model
            )
        },
    )
}
