/*
 * Carries a lottery status payload through kotlinx.serialization, with every property nullable.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input missing a key still decodes, and absent tier lists stay
 * null rather than empty.
 */
@Serializable
data class LotteryStatusDto(
    val headerText: String? = null,
    val image: String? = null,
    val points: Int? = null,
    val productTiers: List<LotteryStatusProductTierDto>? = null,
    val text: String? = null,
    val tiers: List<LotteryStatusTierDto>? = null,
    val title: String? = null
)
