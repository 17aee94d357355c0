/*
 * Holds a Long bestand count, with optional fruehesterLiefertermin and spaetesterLiefertermin
 * dates and an optional outOfStockMessage, all mapped from JSON keys for Gson.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Bestand(
    @SerializedName("bestand") val bestand: Long,
    @SerializedName("fruehesterLiefertermin") val fruehesterLiefertermin: Date? = null,
    @SerializedName("spaetesterLiefertermin") val spaetesterLiefertermin: Date? = null,
    @SerializedName("outOfStockMessage") val outOfStockMessage: String? = null
)
