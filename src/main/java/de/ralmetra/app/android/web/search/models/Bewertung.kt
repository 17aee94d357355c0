/*
 * Pairs a Double mittelwert with an Int anzahl, mapped from JSON keys.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class Bewertung(
    @SerializedName("mittelwert") val mittelwert: Double,
    @SerializedName("anzahl") val anzahl: Int
)
