/*
 * Serializable promotion image where only imageUrl is required and both ids default to 0.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionImageDto(
    val id: Long = 0,
    val imageUrl: String,
    val promotionId: Long = 0,
)
