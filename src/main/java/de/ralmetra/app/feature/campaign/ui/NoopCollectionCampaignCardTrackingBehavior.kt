/*
 * Both methods ignore their id and context and return Unit, so a card given this behaviour records
 * nothing.
 */
package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.tracking.models.TrackingContext

/**
 * Implementation of the [CollectionCampaignCardTrackingBehavior] with no tracking-specific behavior.
 */
private data object NoopCollectionCampaignCardTrackingBehavior : CollectionCampaignCardTrackingBehavior {

    override fun trackImpression(id: String, context: TrackingContext) = Unit

    override fun trackClick(id: String, context: TrackingContext) = Unit
}
