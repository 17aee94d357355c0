/*
 * Gson model of an option type and its kosten amount, read as BigDecimal so decimal JSON values
 * stay exact; both null when absent.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class VersandOption(
    @SerializedName("type") val type: Type? = null,
    @SerializedName("kosten") val kosten: BigDecimal? = null
) {

    /**
     *
     * Values: FREMDVERSAND, UNKNOWN_DEFAULT_OPEN_API
     */
    enum class Type(val value: String) {
        @SerializedName("FREMDVERSAND") FREMDVERSAND("FREMDVERSAND"),
        /**
         * Only this exact lowercase text maps here; any other unmatched type text reads as null.
         */
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
