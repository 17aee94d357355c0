/*
 * Kotlinx-serializable newsletter entry; every property has a default, so absent JSON keys decode
 * to null or an unsubscribed false.
 */
package de.ralmetra.app.web.newsletter.model

import de.ralmetra.app.web.shared.PolicyDto
import kotlinx.serialization.Serializable

@Serializable
data class NewsletterDto(
    val campaignId: String? = null,
    val name: String? = null,
    val policyArray: List<PolicyDto>? = null,
    val subscriptionStatus: Boolean = false,
)
