/*
 * Serializable validation error whose properties all have defaults, so decoding tolerates missing
 * keys.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorDto(
    val code: Int = 0,
    val field: String? = null,
    val message: String? = null,
)
