/*
 * Implements all three tracking calls of LoyaltyCampaignCardTrackingBehaviour with empty bodies;
 * the interface's companion exposes this object as NONE.
 */
package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.tracking.models.TrackingContext

internal data object LoyaltyCampaignCardTrackingBehaviourNoop : LoyaltyCampaignCardTrackingBehaviour {
    override fun trackImpression(id: Long, context: TrackingContext) {}

    override fun trackClick(id: Long, context: TrackingContext) {}

    override fun trackParticipation(id: Long, context: TrackingContext) {}
}
