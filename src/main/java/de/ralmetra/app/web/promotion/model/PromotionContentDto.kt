/*
 * Serializable promotion text block with a headline and text; id and promotionId default to -1
 * when missing from the JSON.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.Serializable

@Serializable
data class PromotionContentDto(
    var headline: String,
    var id: Long = -1,
    var promotionId: Long = -1,
    var text: String
)
