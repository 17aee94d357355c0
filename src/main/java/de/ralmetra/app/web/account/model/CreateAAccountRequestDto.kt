/*
 * Serializable request body that wraps a single list of policy container objects.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateAAccountRequestDto(
    val policyArray: List<PolicyShrinkContainerDto>
)
