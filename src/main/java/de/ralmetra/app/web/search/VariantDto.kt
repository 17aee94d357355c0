/*
 * Holds a variant's ean, color and text as a serializable value with all three fields required.
 */
package de.ralmetra.app.web.search

import kotlinx.serialization.Serializable

@Serializable
data class VariantDto(
    val ean: String,
    val color: String,
    val text: String,
)
