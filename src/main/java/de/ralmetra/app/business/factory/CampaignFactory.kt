package de.ralmetra.app.business.factory

/**
 * Has no members. Its empty companion object allows extensions on CampaignFactory.Companion.
 */
class CampaignFactory {

    companion object
}
