/*
 * Pairs two Asset references, an icon and a technical specifications asset, which Gson parses
 * together.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

data class Energieeffizienz(
    @SerializedName("icon")
    val icon: Asset? = null,
    @SerializedName("technicalSpecifications")
    val technicalSpecifications: Asset? = null
) {
}
