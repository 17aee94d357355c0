/*
 * Stock data parsed by Gson: an available amount, the earliest and latest delivery dates, and an
 * out-of-stock message.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Bestand(
    @SerializedName("bestand")
    val bestand: Long? = null,
    @SerializedName("fruehesterLiefertermin")
    val fruehesterLiefertermin: Date? = null,
    @SerializedName("spaetesterLiefertermin")
    val spaetesterLiefertermin: Date? = null,
    @SerializedName("outOfStockMessage")
    val outOfStockMessage: String? = null
) {
}
