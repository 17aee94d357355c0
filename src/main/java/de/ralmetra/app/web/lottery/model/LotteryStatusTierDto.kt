/*
 * Serializable tier with an optional point threshold and a check that its shown text and image are
 * present.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.Serializable

@Serializable
data class LotteryStatusTierDto(
    val description: String? = null,
    val imageUrl: String? = null,
    val pointThreshold: Int? = null,
    val title: String? = null
) {
    /**
     * True only if title, description and imageUrl are all non-empty; pointThreshold is not
     * checked, so a tier with no threshold can still pass.
     */
    fun isValid(): Boolean =
        !title.isNullOrEmpty() && !description.isNullOrEmpty() && !imageUrl.isNullOrEmpty()
}
