/*
 * Serializable error result whose errors list decodes to null when absent, unlike an empty list.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import kotlinx.serialization.Serializable

@Serializable
data class RegisterErrorResultDto(
    val errors: List<RalmetraWebErrorDto>? = null
)
