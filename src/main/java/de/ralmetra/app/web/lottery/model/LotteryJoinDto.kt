/*
 * Serializable join response holding optional legal texts, null when absent.
 */
package de.ralmetra.app.web.lottery.model

import de.ralmetra.app.web.shared.PolicyDto
import kotlinx.serialization.Serializable

@Serializable
data class LotteryJoinDto(
    val legalTexts: List<PolicyDto>? = null,
)
