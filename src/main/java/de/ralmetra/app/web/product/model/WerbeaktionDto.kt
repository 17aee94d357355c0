/*
 * Serializable record of two optional strings, each null when missing from input.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.Serializable

@Serializable
data class WerbeaktionDto(
    val code: String? = null,
    val beschreibung: String? = null,
)
