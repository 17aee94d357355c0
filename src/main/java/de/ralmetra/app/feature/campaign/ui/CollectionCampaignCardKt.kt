/*
 * Picks the card for a collection campaign by its subtype: DorriLia campaigns go to DorriLiaCard
 * and LegoLottery campaigns go to LegoLotteryCard. The other callbacks are passed on unchanged,
 * under each card's own parameter names. The modifier and the trackingContextProvider lambda go to
 * both cards, so each card reads the tracking context itself. The file also defines the
 * CompositionLocal that supplies card tracking.
 */
@file:JvmName("CollectionCampaignCardKt")

package de.ralmetra.app.feature.campaign.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.tracking.models.TrackingContext

/**
 * This static local's default records nothing, so impressions and clicks reach tracking only when
 * a caller provides a real behavior higher in the tree. Because it is a static local, changing the
 * provided value recomposes everything below the provider.
 */
val LocalTrackingBehavior: ProvidableCompositionLocal<CollectionCampaignCardTrackingBehavior> = staticCompositionLocalOf {
    object : CollectionCampaignCardTrackingBehavior {
        override fun trackImpression(key: String, trackingContext: TrackingContext) {}
        override fun trackClick(key: String, trackingContext: TrackingContext) {}
    }
}

@Composable
fun CollectionCampaignCard(
    model: CollectionCampaign,
    onGoToDorriLiaDetails: (CollectionCampaign.DorriLia) -> Unit,
    onGoToDorriLiaParticipationDetails: (CollectionCampaign.DorriLia, Boolean) -> Unit,
    onGoToLegoLotteryDetails: (String) -> Unit,
    onGoToLegoLotteryParticipationDetails: (String, TrackingContext) -> Unit,
    onGoToProfile: () -> Unit,
    onGoToDorriLiaClaim: (CollectionCampaign.DorriLia) -> Unit,
    modifier: Modifier = Modifier,
    trackingContextProvider: () -> TrackingContext,
) {
    // Only DorriLia receives the claim callback. LegoLottery gets details, participation and
    // profile callbacks.
    when (model) {
        is CollectionCampaign.DorriLia -> {
            DorriLiaCard(
                model = model,
                onGoToDetails = onGoToDorriLiaDetails,
                onGoToParticipationDetails = onGoToDorriLiaParticipationDetails,
                onGoToProfile = onGoToProfile,
                onGoToClaim = onGoToDorriLiaClaim,
                modifier = modifier,
                trackingContextProvider = trackingContextProvider
            )
        }
        is CollectionCampaign.LegoLottery -> {
            // LegoLottery takes the details and participation callbacks under the names onOpen and
            // onPlay.
            LegoLotteryCard(
                model = model,
                onOpen = onGoToLegoLotteryDetails,
                onPlay = onGoToLegoLotteryParticipationDetails,
                trackingContextProvider = trackingContextProvider,
                modifier = modifier,
                onGoToProfile = onGoToProfile,
            )
        }
    }
}
