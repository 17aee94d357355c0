/*
 * Gson-mapped rating summary: a mean value and a count, both null when absent.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Bewertung(
    @SerializedName("mittelwert")
    val mittelwert: Double? = null,
    @SerializedName("anzahl")
    val anzahl: Int? = null
) {
}
