/*
 * Serializable newsletter-subscription request in which every field is required and non-null;
 * being a data class, it gets value equality and copy.
 */
package de.ralmetra.app.web.newsletter.model

import de.ralmetra.app.web.shared.AcceptedPolicyDto
import kotlinx.serialization.Serializable

@Serializable
data class SaveNewsletterSubscriptionsRequestDto2(
    val newsletterCampaignId: String,
    val legalTexts: List<AcceptedPolicyDto>,
    val subscriptionDate: String,
    val subscriptionIp: String
)
