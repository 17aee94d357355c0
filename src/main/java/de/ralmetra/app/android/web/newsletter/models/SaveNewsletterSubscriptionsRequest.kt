/*
 * Request body for saving a subscription: a campaign id, a list of Policy objects, and the date
 * and IP passed as strings.
 */
package de.ralmetra.app.android.web.newsletter.models

import de.ralmetra.app.android.business.dao.model.Policy

class SaveNewsletterSubscriptionsRequest(
    val newsletterCampaignId: String,
    val legalTexts: List<Policy>,
    val subscriptionDate: String,
    val subscriptionIp: String
)
