/*
 * Gson model for one article text block of product data, with nullable fields mapped from JSON
 * keys through @SerializedName and three enums for type, visible user groups and identifier. Each
 * enum constant holds its wire string twice: once in the annotation that Gson reads and once in
 * value, which Gson ignores. A key missing from the JSON leaves its field null, so readers must
 * handle null for every field.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * use before setting the fields it finds. As a data class, equality covers all eight fields, and
 * the lists compare element by element.
 */
data class Artikeltext (

  @SerializedName("containsTable"        ) val containsTable         : Boolean?               = null,
  @SerializedName("inhalte"              ) val inhalte               : List<String>?          = null,
  @SerializedName("reiterText"           ) val reiterText            : String?                = null,
  @SerializedName("identifier"           ) val identifier            : Identifier?            = null,
  @SerializedName("completeVisibleByDefault") val completeVisibleByDefault           : Boolean?               = null,
  @SerializedName("visibleForUsergroups"   ) val visibleForUsergroups: List<VisibleForUsergroups>? = null,
  @SerializedName("type"                 ) val type                  : Type?                  = null,
  @SerializedName("assets"               ) val assets                : List<Asset>?           = null
){
    enum class Type(val value: String) {
        @SerializedName("DOWNLOAD")
        DOWNLOAD("DOWNLOAD"),

        @SerializedName("TEXT")
        TEXT("TEXT"),

        /**
         * This constant is produced only when the JSON literally holds "unknown_default_open_api",
         * because nothing here substitutes it for unmatched input the way
         * SubscriptionStatus.byValue does.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * This is the element type of visibleForUsergroups; an unmatched string inside that JSON array
     * becomes a null element, so the list can hold nulls even though its element type is non-null.
     */
    enum class VisibleForUsergroups(val value: String) {
        @SerializedName("BUSINESS")
        BUSINESS("BUSINESS"),

        @SerializedName("CONSUMER")
        CONSUMER("CONSUMER"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * For every constant the Kotlin name, value and wire name are identical; Gson goes by the
     * annotation, so renaming a constant keeps parsing intact only while its annotation stays the
     * same.
     */
    enum class Identifier(val value: String) {
        @SerializedName("TXT_PRODUKTBESCHREIBUNG")
        TXT_PRODUKTBESCHREIBUNG("TXT_PRODUKTBESCHREIBUNG"),

        @SerializedName("TXT_KONTAKT")
        TXT_KONTAKT("TXT_KONTAKT"),

        @SerializedName("TXT_LEBENSUNTERNEHMER")
        TXT_LEBENSUNTERNEHMER("TXT_LEBENSUNTERNEHMER"),

        @SerializedName("TXT_BIO_ZERTIFIKAT")
        TXT_BIO_ZERTIFIKAT("TXT_BIO_ZERTIFIKAT"),

        @SerializedName("TXT_URSPRUNG")
        TXT_URSPRUNG("TXT_URSPRUNG"),

        @SerializedName("TXT_ZULASSUNGSNR")
        TXT_ZULASSUNGSNR("TXT_ZULASSUNGSNR"),

        @SerializedName("TXT_ZUTATEN")
        TXT_ZUTATEN("TXT_ZUTATEN"),

        @SerializedName("TXT_NAEHRWERTE")
        TXT_NAEHRWERTE("TXT_NAEHRWERTE"),

        @SerializedName("TXT_ANWENDUNG")
        TXT_ANWENDUNG("TXT_ANWENDUNG"),

        @SerializedName("TXT_AUFBEWAHRUNG")
        TXT_AUFBEWAHRUNG("TXT_AUFBEWAHRUNG"),

        @SerializedName("TXT_ZUBEREITUNG")
        TXT_ZUBEREITUNG("TXT_ZUBEREITUNG"),

        @SerializedName("TXT_ENERGIEEFFIZIENZ")
        TXT_ENERGIEEFFIZIENZ("TXT_ENERGIEEFFIZIENZ"),

        @SerializedName("TXT_INHALTSSTOFFE")
        TXT_INHALTSSTOFFE("TXT_INHALTSSTOFFE"),

        @SerializedName("TXT_BIOZIDHINWEIS")
        TXT_BIOZIDHINWEIS("TXT_BIOZIDHINWEIS"),

        @SerializedName("TXT_WARNHINWEIS")
        TXT_WARNHINWEIS("TXT_WARNHINWEIS"),

        @SerializedName("TXT_WICHTIGEINFO")
        TXT_WICHTIGEINFO("TXT_WICHTIGEINFO"),

        @SerializedName("TXT_WICHTIGEHINWEISE")
        TXT_WICHTIGEHINWEISE("TXT_WICHTIGEHINWEISE"),

        @SerializedName("TXT_FUETTERUNG")
        TXT_FUETTERUNG("TXT_FUETTERUNG"),

        @SerializedName("TXT_ZUSAMMENSETZUNG")
        TXT_ZUSAMMENSETZUNG("TXT_ZUSAMMENSETZUNG"),

        @SerializedName("TXT_RECHTLICHEBEZEICHNUNG")
        TXT_RECHTLICHEBEZEICHNUNG("TXT_RECHTLICHEBEZEICHNUNG"),

        @SerializedName("TXT_ELEKTROSCHROTT")
        TXT_ELEKTROSCHROTT("TXT_ELEKTROSCHROTT"),

        /**
         * From here on the names drop the TXT_ prefix, and later they switch to GRP_; the enum
         * attaches no behaviour to any prefix, so all constants are treated alike.
         */
        @SerializedName("DETERGENZIENBLATT")
        DETERGENZIENBLATT("DETERGENZIENBLATT"),

        @SerializedName("KONFORMITAETSERKLAERUNG")
        KONFORMITAETSERKLAERUNG("KONFORMITAETSERKLAERUNG"),

        @SerializedName("TECHNISCHE_DATEN")
        TECHNISCHE_DATEN("TECHNISCHE_DATEN"),

        @SerializedName("ENERGIEEFFIZIENZLABEL")
        ENERGIEEFFIZIENZLABEL("ENERGIEEFFIZIENZLABEL"),

        @SerializedName("SICHERHEITSDATENBLATT_LOGISTIK")
        SICHERHEITSDATENBLATT_LOGISTIK("SICHERHEITSDATENBLATT_LOGISTIK"),

        @SerializedName("GRP_PRODUKTDETAILS")
        GRP_PRODUKTDETAILS("GRP_PRODUKTDETAILS"),

        @SerializedName("GRP_RECHTLICHEBEZEICHNUNG")
        GRP_RECHTLICHEBEZEICHNUNG("GRP_RECHTLICHEBEZEICHNUNG"),

        @SerializedName("GRP_ZUTATEN")
        GRP_ZUTATEN("GRP_ZUTATEN"),

        @SerializedName("GRP_NAEHRWERTE")
        GRP_NAEHRWERTE("GRP_NAEHRWERTE"),

        @SerializedName("GRP_ANWENDUNGGEBRAUCH")
        GRP_ANWENDUNGGEBRAUCH("GRP_ANWENDUNGGEBRAUCH"),

        @SerializedName("GRP_GEBRAUCHAUFBEWAHRUNG")
        GRP_GEBRAUCHAUFBEWAHRUNG("GRP_GEBRAUCHAUFBEWAHRUNG"),

        @SerializedName("GRP_ENERGIEEFFIZIENT")
        GRP_ENERGIEEFFIZIENT("GRP_ENERGIEEFFIZIENT"),

        @SerializedName("GRP_INHALTSSTOFFE")
        GRP_INHALTSSTOFFE("GRP_INHALTSSTOFFE"),

        @SerializedName("GRP_WARNHINWEISE")
        GRP_WARNHINWEISE("GRP_WARNHINWEISE"),

        @SerializedName("GRP_FUETTERUNGSEMPFEHLUNG")
        GRP_FUETTERUNGSEMPFEHLUNG("GRP_FUETTERUNGSEMPFEHLUNG"),

        @SerializedName("GRP_ZUSAMMENSETZUNG")
        GRP_ZUSAMMENSETZUNG("GRP_ZUSAMMENSETZUNG"),

        @SerializedName("GRP_MATERIAL")
        GRP_MATERIAL("GRP_MATERIAL"),

        @SerializedName("GRP_ENTSORGUNG")
        GRP_ENTSORGUNG("GRP_ENTSORGUNG"),

        /**
         * When an object is serialized, Gson writes each constant's annotated name, so this
         * constant goes out as "unknown_default_open_api".
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
