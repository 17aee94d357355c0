/*
 * Serializable body for confirmLegalText: a context plus Long values for the legal texts.
 */
package de.ralmetra.app.web.legal.model

import kotlinx.serialization.Serializable

@Serializable
data class LegalsRequestDto(
    val context: Int,
    val legalTexts: List<Long>
)
