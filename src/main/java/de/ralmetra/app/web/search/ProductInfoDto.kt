/*
 * Describes one product decoded with kotlinx.serialization, bundling order limits, pricing,
 * images, variants and stock into one immutable value. The nested enum holds the sales channel,
 * and its companion turns a raw string back into a case.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be missing from the input, while the others must be present or
 * decoding fails. A missing vertriebskanal becomes UNKNOWN_DEFAULT_OPEN_API.
 */
@Serializable
data class ProductInfoDto(
    val bestellschritte: Int,
    val bewertung: BewertungDto? = null,
    val bewertbar: Boolean? = null,
    val ean: String,
    val energyEfficiency: EnergieeffizienzDto? = null,
    val images: List<ImageDto>,
    val legalNotes: List<LegalNoteDto>,
    val marke: MarkeDto? = null,
    val maximaleBestellmenge: Int,
    val mindestBestellmenge: Int,
    val name: String,
    val stoerer: List<StoererDto>,
    val variants: List<TypeVariantsDto>,
    val verpackungseinheit: String,
    val price: PriceInfoDto? = null,
    val formattedBrandname: String? = null,
    val bestand: BestandDto,
    val vertriebskanal: Vertriebskanal = Vertriebskanal.default(),
    val keinePreisanzeige: Boolean,
    val dan: String,
    @Serializable(AndroidUriSerializer::class)
    val productUrl: Uri,
    val additionalProductContent: String? = null,
) {

    @Serializable
    enum class Vertriebskanal(
        val value: String,
        val isDefault: Boolean
    ) {
        FILIALE("FILIALE", false),
        BOTH("BOTH", false),
        ONLINE("ONLINE", false),
        NONE("NONE", false),
        /**
         * This is the only case whose isDefault is true, and default() returns it.
         */
        UNKNOWN_DEFAULT_OPEN_API("UNKNOWN_DEFAULT_OPEN_API", true);

        companion object {
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Vertriebskanal = findOrNull(value)
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
             * Matches value exactly and by case, so "online" yields null while "ONLINE" yields
             * ONLINE. find wraps this lookup and throws instead of returning null.
             */
            @JvmStatic
            fun findOrNull(value: String): Vertriebskanal? = entries.find { it.value == value }

            @JvmStatic
            fun default() = UNKNOWN_DEFAULT_OPEN_API
        }
    }
}
