/*
 * Serializable error record whose three text fields default to null when missing from input.
 */
package de.ralmetra.app.web.account.model

import kotlinx.serialization.Serializable

@Serializable
data class ChildErrorDto(
    val context: String? = null,
    val message: String? = null,
    val status: String? = null,
)
