/*
 * Holds the single success flag returned by the save and unsubscribe calls.
 */
package de.ralmetra.app.web.newsletter.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsletterChangeResponseDto(
    val success: Boolean,
)
