/*
 * Gson model holding a variant type and its list of Variant elements, each null when the JSON
 * omits it.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class TypeVariants(
    @SerializedName("type") val type: Type? = null,
    @SerializedName("elements") val elements: List<Variant>? = null
) {

    /**
     *
     * Values: COLOR, UNKNOWN_DEFAULT_OPEN_API
     */
    enum class Type(val value: String) {
        @SerializedName("COLOR") COLOR("COLOR"),
        /**
         * Only this exact lowercase text maps here; Gson reads any other unmatched type text as
         * null.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
