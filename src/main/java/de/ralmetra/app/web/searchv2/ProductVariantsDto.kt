/*
 * Serializable holder pairing a variant type string with its list of VariantDto elements.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class ProductVariantsDto(
    val type: String,
    val elements: List<VariantDto>,
)
