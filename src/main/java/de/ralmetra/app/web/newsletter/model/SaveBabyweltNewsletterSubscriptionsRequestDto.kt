/*
 * Serializable subscription-save request; no property has a default, so decoding needs every field
 * present.
 */
package de.ralmetra.app.web.newsletter.model

import kotlinx.serialization.Serializable

@Serializable
data class SaveBabyweltNewsletterSubscriptionsRequestDto(
    val legalTexts: List<Long>,
    val context: Int,
    val subscriptionIp: String,
)
