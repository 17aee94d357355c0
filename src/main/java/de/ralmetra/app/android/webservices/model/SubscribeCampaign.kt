package de.ralmetra.app.android.webservices.model

/**
 * Data for subscribing to a campaign.
 */
class SubscribeCampaign (
    /**
     * IDs of the legal texts for the campaign
     */
    val legalTexts: List<Long>
)
