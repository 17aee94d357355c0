/*
 * Campaign-affecting events: quitting or subscribing to a campaign by id, or claiming a
 * collection.
 */
package de.ralmetra.app.android.business.sync

sealed class CampaignEvent : UpdatesCampaign {
    data class Quit(val campaignId: Long) : CampaignEvent()
    data class Subscribed(val campaignId: Long) : CampaignEvent()
    object CollectionClaimed : CampaignEvent()

    companion object
}
