/*
 * Gson model grouping a list of Variant entries under a Type, whose enum lists only COLOR and
 * UNKNOWN_DEFAULT_OPEN_API.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class TypeVariants(
    @SerializedName("type")
    val type: Type,
    @SerializedName("elements")
    val elements: List<Variant>
) {
    enum class Type(val value: String) {

        @SerializedName("COLOR")
        COLOR("COLOR"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
