/*
 * Holds stock details that Gson reads from or writes to JSON. Each property is bound to the JSON
 * key of the same name and is nullable, so a missing key leaves it null.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Stock (

    @SerializedName("isValueRounded")
    val isValueRounded: Boolean? = null,

    @SerializedName("nextDeliveryDate")
    val nextDeliveryDate: Date? = null,

    @SerializedName("stockLevel")
    val stockLevel: Long? = null,

    @SerializedName("stockLevelStatus")
    val stockLevelStatus: StockLevelStatus? = null

) {
    /**
     * Stock level status.
     *
     * Values: INSTOCK,LOWSTOCK,NOSTOCK,OUTOFSTOCK,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class StockLevelStatus(val value: String) {

        /**
         * Gson matches these constants by the exact serialized string, so the JSON text, including
         * its case, must equal the annotation.
         */
        @SerializedName("INSTOCK") INSTOCK("INSTOCK"),
        @SerializedName("LOWSTOCK") LOWSTOCK("LOWSTOCK"),
        @SerializedName("NOSTOCK") NOSTOCK("NOSTOCK"),
        @SerializedName("OUTOFSTOCK") OUTOFSTOCK("OUTOFSTOCK"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
