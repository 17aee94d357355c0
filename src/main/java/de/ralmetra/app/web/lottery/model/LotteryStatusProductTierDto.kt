/*
 * Serializable product tier fields, each nullable and left null when missing from the decoded
 * input.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.Serializable

@Serializable
data class LotteryStatusProductTierDto(
    val text: String? = null,
    val headerText: String? = null,
    val image: String? = null,
    val title: String? = null
)
