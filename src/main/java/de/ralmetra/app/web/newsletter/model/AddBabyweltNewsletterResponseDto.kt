/*
 * Holds the reply to a Babywelt subscribe call: JSON key success maps to isSuccess, and a missing
 * subscriptionStatus defaults to UNKNOWN.
 */
package de.ralmetra.app.web.newsletter.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddBabyweltNewsletterResponseDto(
    @SerialName("success") val isSuccess: Boolean,
    val subscriptionStatus: SubscriptionStatusDto.Status = SubscriptionStatusDto.Status.UNKNOWN,
)
