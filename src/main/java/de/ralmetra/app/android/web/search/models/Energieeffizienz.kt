/*
 * Gson model holding an icon asset and a nullable technical specifications asset.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class Energieeffizienz(
    @SerializedName("icon")
    val icon: Asset,
    @SerializedName("technicalSpecifications")
    val technicalSpecifications: Asset? = null
) {

}
