/*
 * Request body that saves the chosen newsletter interests under a campaign ID, with the accepted
 * policies, the subscription date and the client IP.
 */
package de.ralmetra.app.android.webservices.model.newsletter

import de.ralmetra.app.android.business.dao.model.Policy

class SaveNewsletterSubscriptionsRequest(
        val newsletterInterests: List<NewsletterInterests>,
        val newsletterCampaignId: String,
        val legalTexts: List<Policy>,
        val subscriptionDate: String,
        val subscriptionIp: String
)
