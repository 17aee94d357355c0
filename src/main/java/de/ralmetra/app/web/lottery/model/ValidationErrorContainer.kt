/*
 * Serializable holder for an optional list of validation errors, which the vararg constructor can
 * also build from individual entries.
 */
package de.ralmetra.app.web.lottery.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorContainer(
    val validationErrors: List<ValidationErrorDto>? = null,
) {
    constructor(vararg validationErrors: ValidationErrorDto) : this(validationErrors.toList())
}
