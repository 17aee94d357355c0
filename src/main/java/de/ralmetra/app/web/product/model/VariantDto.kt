/*
 * Carries one variant as optional ean, color and text strings, each read from its same-named JSON
 * key and null when absent.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VariantDto(

    @SerialName(value = "ean")
    val ean: kotlin.String? = null,

    @SerialName(value = "color")
    val color: kotlin.String? = null,

    @SerialName(value = "text")
    val text: kotlin.String? = null
) {

}
