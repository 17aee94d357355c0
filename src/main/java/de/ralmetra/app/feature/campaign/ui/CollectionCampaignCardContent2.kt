/*
 * Binds one set of card callbacks and a non-empty campaign list into a composable that renders one
 * collection campaign card for each call. Callers build it once and call it as content(index,
 * item). The click callbacks pass straight through to the card, while the tracking provider
 * reports items[index] to onSelectionChanged.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * Because items is read by position, every index passed to invoke must be within its bounds.
 */
class CollectionCampaignCardContent(
    private val onCardClick: (String) -> Unit,
    private val onDetailsClick: (String, String) -> Unit,
    private val onShareClick: (String) -> Unit,
    private val onLotteryClick: (String, String) -> Unit,
    private val onRetryClick: () -> Unit,
    private val onLegalClick: (String) -> Unit,
    private val onSelectionChanged: (CollectionCampaign) -> Unit,
    private val items: NonEmptyList<CollectionCampaign>,
) {

    @Composable
    operator fun invoke(
        index: Int,
        item: CollectionCampaign,
    ) {
        val fillElement = Modifier.fillMaxSize()
        // Remembered so that the card only gets a new callback when its selection inputs change.
        val onItemSelected = remember(onSelectionChanged, index, items) {
            { onSelectionChanged(items[index]) }
        }

        // The card shows item, but the tracking provider reads items[index], so the two refer to
        // the same campaign only when the caller passes matching pairs.
        CollectionCampaignCard(
            campaign = item,
            onCardClick = onCardClick,
            onDetailsClick = onDetailsClick,
            onShareClick = onShareClick,
            onLotteryClick = onLotteryClick,
            onRetryClick = onRetryClick,
            onLegalClick = onLegalClick,
            modifier = fillElement,
            trackingProvider = onItemSelected,
        )
    }
}
