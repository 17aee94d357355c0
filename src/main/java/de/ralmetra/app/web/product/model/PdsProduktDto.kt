package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import de.ralmetra.app.web.search.MarkeDto
import kotlinx.serialization.Serializable

/**
 * Serializable product DTO; every field is optional and defaults to null.
 */
@Serializable
data class PdsProduktDto(
    val alkoholgehalt: String? = null,
    val artikeltexte: List<ArtikeltextDto>? = null,
    val bestellschritte: Int? = null,
    val bewertbar: Boolean? = null,
    val bewertung: BewertungDto? = null,
    val dan: String? = null,
    val ean: String? = null,
    val filialversandfaehig: Boolean? = null,
    @SerialName("formattedBrandName")
    val formattedBrandName: String? = null,
    val images: List<ImageDto>? = null,
    val kategorien: List<KategorieDto>? = null,
    @SerialName("legalNotes")
    val legalNotes: List<LegalNoteDto>? = null,
    val marke: MarkeDto? = null,
    val maximaleBestellmenge: Int? = null,
    val mindestBestellmenge: Int? = null,
    val name: String? = null,
    val shopUrl: String? = null,
    val stoerer: List<StoererDto>? = null,
    val variants: List<TypeVariantsDto>? = null,
    val verpackungseinheit: String? = null,
    val versandOption: VersandOptionDto? = null,
    val vertriebskanal: String? = null,
    val werbeaktionen: List<WerbeaktionDto>? = null,
    val zusatztext: String? = null,
    val energyEfficiency: EnergieeffizienzDto? = null,
    val variantenHinweis: String? = null,
    @SerialName("variantsNotSelectableDescription")
    @Deprecated("variantsNotSelectableDescription is deprecated")
    val variantsNotSelectableDescription: String? = null,
    val zugabeartikel: Boolean? = null
)
