/*
 * Holds one product record as Gson reads it from JSON, with each property bound to its JSON key
 * and left null when that key is absent or null.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations sit on the backing fields, which Gson reads by reflection, so a
 * Kotlin property may be renamed but its JSON key may not. Every parameter is nullable and
 * defaults to null, so Kotlin also emits a no-argument constructor that Gson can call, and a
 * missing key then stays null. Callers must null-check every value, including lists and counts
 * such as the order limits. The deprecated property is still filled from JSON like the others.
 * Being a data class, equality and copy cover every property listed here.
 */
data class PdsProdukt(
    @field:SerializedName("alkoholgehalt")
    val alkoholgehalt: String? = null,
    @field:SerializedName("artikeltexte")
    val artikeltexte: List<Artikeltext>? = null,
    @field:SerializedName("bestellschritte")
    val bestellschritte: Int? = null,
    @field:SerializedName("bewertbar")
    val bewertbar: Boolean? = null,
    @field:SerializedName("bewertung")
    val bewertung: Bewertung? = null,
    @field:SerializedName("dan")
    val dan: String? = null,
    @field:SerializedName("ean")
    val ean: String? = null,
    @field:SerializedName("filialversandfaehig")
    val filialversandfaehig: Boolean? = null,
    @field:SerializedName("formattedBrandName")
    val formattedBrandName: String? = null,
    @field:SerializedName("images")
    val images: List<Image>? = null,
    @field:SerializedName("kategorien")
    val kategorien: List<Kategorie>? = null,
    @field:SerializedName("legalNotes")
    val legalNotes: List<LegalNote>? = null,
    @field:SerializedName("marke")
    val marke: Marke? = null,
    @field:SerializedName("maximaleBestellmenge")
    val maximaleBestellmenge: Int? = null,
    @field:SerializedName("mindestBestellmenge")
    val mindestBestellmenge: Int? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("shopUrl")
    val shopUrl: String? = null,
    @field:SerializedName("stoerer")
    val stoerer: List<Stoerer>? = null,
    @field:SerializedName("variants")
    val variants: List<TypeVariants>? = null,
    @field:SerializedName("verpackungseinheit")
    val verpackungseinheit: String? = null,
    @field:SerializedName("versandOption")
    val versandOption: VersandOption? = null,
    @field:SerializedName("vertriebskanal")
    val vertriebskanal: String? = null,
    @field:SerializedName("werbeaktionen")
    val werbeaktionen: List<Werbeaktion>? = null,
    @field:SerializedName("zusatztext")
    val zusatztext: String? = null,
    @field:SerializedName("energyEfficiency")
    val energyEfficiency: Energieeffizienz? = null,
    @field:SerializedName("variantenHinweis")
    val variantenHinweis: String? = null,
    @Deprecated("Deprecated")
    @field:SerializedName("variantsNotSelectableDescription")
    val variantsNotSelectableDescription: String? = null,
    @field:SerializedName("zugabeartikel")
    val zugabeartikel: Boolean? = null
)
