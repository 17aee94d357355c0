/*
 * Describes one product record that kotlinx.serialization decodes, with SerialName mapping
 * snake_case keys such as sales_price onto camelCase properties.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits any key still decodes, and prices stay
 * unparsed strings.
 */
@Serializable
internal data class StaticProduct(
    val title: String? = null,
    val price: String? = null,
    @SerialName("sales_price")
    val salesPrice: String? = null,
    @SerialName("lowest_price")
    val lowestPrice: String? = null,
    val url: String? = null,
    @SerialName("image_urls")
    val imageUrls: List<String>? = null
)
