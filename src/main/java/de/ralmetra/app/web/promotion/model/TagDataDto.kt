/*
 * Serializable tag with its list of eans; both may be absent.
 */
package de.ralmetra.app.web.promotion.model

import kotlinx.serialization.Serializable

@Serializable
data class TagDataDto(
    val eans: List<String>? = null,
    val tag: String? = null
)
