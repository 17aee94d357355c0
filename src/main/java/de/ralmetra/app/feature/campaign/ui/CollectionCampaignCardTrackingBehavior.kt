/*
 * Tracking hooks for campaign cards: an impression and a click, each with a key and a context.
 */
package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.tracking.models.TrackingContext

interface CollectionCampaignCardTrackingBehavior {
    fun trackImpression(key: String, trackingContext: TrackingContext)
    fun trackClick(key: String, trackingContext: TrackingContext)
}
