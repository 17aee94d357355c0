/*
 * Describes one product in a search response, as Gson maps it from JSON: order limits, stock,
 * sales channel and optional rating, price and brand, each read from the key named in its
 * annotation.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("bestellschritte") val bestellschritte: Int,
    @SerializedName("ean") val ean: String,
    @SerializedName("images") val images: List<Image>,
    @SerializedName("legalNotes") val legalNotes: List<LegalNote>,
    @SerializedName("maximaleBestellmenge") val maximaleBestellmenge: Int,
    @SerializedName("mindestBestellmenge") val mindestBestellmenge: Int,
    @SerializedName("name") val name: String,
    @SerializedName("stoerer") val stoerer: List<Stoerer>,
    @SerializedName("variants") val variants: List<TypeVariants>,
    @SerializedName("verpackungseinheit") val verpackungseinheit: String,
    @SerializedName("bestand") val bestand: Bestand,
    @SerializedName("vertriebskanal") val vertriebskanal: Vertriebskanal,
    @SerializedName("bewertung") val bewertung: Bewertung? = null,
    @SerializedName("energyEfficiency") val energyEfficiency: Energieeffizienz? = null,
    @SerializedName("marke") val marke: Marke? = null,
    @SerializedName("price") val price: PriceInfo? = null,
    @SerializedName("formattedBrandname") val formattedBrandname: String? = null,
) {
    enum class Vertriebskanal(val value: String) {

        @SerializedName("FILIALE")
        FILIALE("FILIALE"),

        @SerializedName("BOTH")
        BOTH("BOTH"),

        @SerializedName("ONLINE")
        ONLINE("ONLINE"),

        @SerializedName("NONE")
        NONE("NONE"),

        /**
         * Gson matches constants only by these annotated strings, so an unlisted channel string
         * gives null, not this constant.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
