package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.tracking.models.TrackingContext

/**
 * Indicates the instance is able to track user interactions.
 */
sealed interface LoyaltyCampaignCardTrackingBehaviour {

    /**
     * Tracks view of the loyalty campaign with the given [id] within the specified [context].
     */
    fun trackImpression(id: Long, context: TrackingContext)

    /**
     * Tracks click on the loyalty campaign with the given [id] within the specified [context].
     */
    fun trackClick(id: Long, context: TrackingContext)

    /**
     * Tracks participation in the loyalty campaign with the given [id] within the specified
     * [context].
     */
    fun trackParticipation(id: Long, context: TrackingContext)
}
