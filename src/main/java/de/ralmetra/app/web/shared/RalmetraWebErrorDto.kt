/*
 * Serializable error payload with an optional code, message and property, each null when absent.
 */
package de.ralmetra.app.web.shared

import kotlinx.serialization.Serializable

@Serializable
data class RalmetraWebErrorDto(
    val errorCode: String? = null,
    val message: String? = null,
    val property: String? = null
)
