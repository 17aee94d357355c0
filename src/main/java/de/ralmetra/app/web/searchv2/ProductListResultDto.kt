/*
 * Serializable wrapper around a list of products that has no default value, so the field is
 * required.
 */
package de.ralmetra.app.web.searchv2

import kotlinx.serialization.Serializable

@Serializable
data class ProductListResultDto(
    val products: List<ProductDto>,
)
