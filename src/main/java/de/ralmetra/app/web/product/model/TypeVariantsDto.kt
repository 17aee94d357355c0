/*
 * Holds a variant group for kotlinx.serialization JSON: an optional Type tag plus an optional
 * VariantDto list, each null when its key is absent.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TypeVariantsDto(

    @SerialName(value = "type")
    val type: Type? = null,

    @SerialName(value = "elements")
    val elements: kotlin.collections.List<VariantDto>? = null
) {
        /**
 *
 * Values: COLOR, UNKNOWN_DEFAULT_OPEN_API
 */
    enum class Type(val value: kotlin.String) {
        @SerialName(value = "COLOR")
        COLOR("COLOR"),
        /**
         * Serialized as the lowercase string shown, which value also holds.
         */
        @SerialName(value = "unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    }

}
