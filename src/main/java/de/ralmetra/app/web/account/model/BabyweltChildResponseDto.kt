/*
 * Describes a JSON reply carrying a success flag and optional child errors.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "success" fills isSuccess, and a missing errors key leaves errors null.
 */
@Serializable
data class BabyweltChildResponseDto(
    @SerialName("success")
    val isSuccess: Boolean,
    val errors: List<ChildErrorDto>? = null,
)
