/*
 * Serializable request body for saving a newsletter subscription: the campaign id and legal texts
 * default to null when absent, but the date and IP strings are required.
 */
package de.ralmetra.app.web.newsletter.model

import de.ralmetra.app.web.shared.PolicyDto
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("")
class SaveNewsletterSubscriptionsRequestDto(
    val newsletterCampaignId: String? = null,
    val legalTexts: List<PolicyDto>? = null,
    val subscriptionDate: String,
    val subscriptionIp: String
)
