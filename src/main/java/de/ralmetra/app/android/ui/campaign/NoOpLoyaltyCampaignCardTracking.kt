/*
 * Satisfies the loyalty card's tracking contract with three handlers that each ignore their
 * campaign id and tracking context, so no impression, click or participation is recorded.
 */
package de.ralmetra.app.android.ui.campaign

import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardTrackingBehaviour
import de.ralmetra.tracking.models.TrackingContext

class NoOpLoyaltyCampaignCardTracking : LoyaltyCampaignCardTrackingBehaviour {
    override fun trackImpression(campaignId: Long, context: TrackingContext) {
        // NoOp
    }

    override fun trackClick(campaignId: Long, context: TrackingContext) {
        // NoOp
    }

    override fun trackParticipation(campaignId: Long, context: TrackingContext) {
        // NoOp
    }
}
