package de.ralmetra.app.feature.campaign.ui

import de.ralmetra.tracking.models.TrackingContext

/**
 * Indicates the instance is able to track user interactions.
 */
interface LoyaltyCampaignCardTrackingBehaviour {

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

    companion object {
        /** Tracks nothing. */
        val NONE: LoyaltyCampaignCardTrackingBehaviour = LoyaltyCampaignCardTrackingBehaviourNoop

        /**
         * The card tracks its views and clicks itself, through Analytics, when given this
         * behaviour; its own calls do nothing more.
         */
        val DEFAULT: LoyaltyCampaignCardTrackingBehaviour = object : LoyaltyCampaignCardTrackingBehaviour {
            override fun trackImpression(id: Long, context: TrackingContext) {}

            override fun trackClick(id: Long, context: TrackingContext) {}

            override fun trackParticipation(id: Long, context: TrackingContext) {}
        }
    }
}
