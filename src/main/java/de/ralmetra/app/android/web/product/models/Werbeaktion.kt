/*
 * Gson model holding a code and beschreibung string, each null when absent.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Werbeaktion(
    @SerializedName("code") val code: String? = null,
    @SerializedName("beschreibung") val beschreibung: String? = null
)
