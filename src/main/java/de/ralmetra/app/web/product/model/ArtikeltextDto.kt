/*
 * Models one article text entry as a kotlinx.serialization data class: its text contents, a tab
 * text, an identifier, visibility settings, a kind and attached assets. Every property is nullable
 * and defaults to null, so a JSON object that lacks any of these keys still decodes. The three
 * nested enums limit identifier, type and user-group values to fixed sets of strings.
 */
package de.ralmetra.app.web.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtikeltextDto(

    @SerialName("containsTable")
    val containsTable: Boolean? = null,

    @SerialName("inhalte")
    val inhalte: List<String>? = null,

    @SerialName("reiterText")
    val reiterText: String? = null,

    @SerialName("identifier")
    val identifier: Identifier? = null,

    @SerialName("completeVisibleByDefault")
    val completeVisibleByDefault: Boolean? = null,

    @SerialName("visibleForUsergroups")
    val visibleForUsergroups: List<VisibleForUsergroups>? = null,

    @SerialName("type")
    val type: Type? = null,

    @SerialName("assets")
    val assets: List<AssetDto>? = null

) {

    @Suppress("EnumEntryName")
    enum class Identifier(val value: String) {
        TXT_PRODUKTBESCHREIBUNG("TXT_PRODUKTBESCHREIBUNG"),
        TXT_KONTAKT("TXT_KONTAKT"),
        TXT_LEBENSUNTERNEHMER("TXT_LEBENSUNTERNEHMER"),
        TXT_BIO_ZERTIFIKAT("TXT_BIO_ZERTIFIKAT"),
        TXT_URSPRUNG("TXT_URSPRUNG"),
        TXT_ZULASSUNGSNR("TXT_ZULASSUNGSNR"),
        TXT_ZUTATEN("TXT_ZUTATEN"),
        TXT_NAEHRWERTE("TXT_NAEHRWERTE"),
        TXT_ANWENDUNG("TXT_ANWENDUNG"),
        TXT_AUFBEWAHRUNG("TXT_AUFBEWAHRUNG"),
        TXT_ZUBEREITUNG("TXT_ZUBEREITUNG"),
        TXT_ENERGIEEFFIZIENZ("TXT_ENERGIEEFFIZIENZ"),
        TXT_INHALTSSTOFFE("TXT_INHALTSSTOFFE"),
        TXT_BIOZIDHINWEIS("TXT_BIOZIDHINWEIS"),
        TXT_WARNHINWEIS("TXT_WARNHINWEIS"),
        TXT_WICHTIGEINFO("TXT_WICHTIGEINFO"),
        TXT_WICHTIGEHINWEISE("TXT_WICHTIGEHINWEISE"),
        TXT_FUETTERUNG("TXT_FUETTERUNG"),
        TXT_ZUSAMMENSETZUNG("TXT_ZUSAMMENSETZUNG"),
        TXT_RECHTLICHEBEZEICHNUNG("TXT_RECHTLICHEBEZEICHNUNG"),
        TXT_ELEKTROSCHROTT("TXT_ELEKTROSCHROTT"),
        DETERGENZIENBLATT("DETERGENZIENBLATT"),
        KONFORMITAETSERKLAERUNG("KONFORMITAETSERKLAERUNG"),
        TECHNISCHE_DATEN("TECHNISCHE_DATEN"),
        ENERGIEEFFIZIENZLABEL("ENERGIEEFFIZIENZLABEL"),
        SICHERHEITSDATENBLATT_LOGISTIK("SICHERHEITSDATENBLATT_LOGISTIK"),
        GRP_PRODUKTDETAILS("GRP_PRODUKTDETAILS"),
        GRP_RECHTLICHEBEZEICHNUNG("GRP_RECHTLICHEBEZEICHNUNG"),
        GRP_ZUTATEN("GRP_ZUTATEN"),
        GRP_NAEHRWERTE("GRP_NAEHRWERTE"),
        GRP_ANWENDUNGGEBRAUCH("GRP_ANWENDUNGGEBRAUCH"),
        GRP_GEBRAUCHAUFBEWAHRUNG("GRP_GEBRAUCHAUFBEWAHRUNG"),
        GRP_ENERGIEEFFIZIENT("GRP_ENERGIEEFFIZIENT"),
        GRP_INHALTSSTOFFE("GRP_INHALTSSTOFFE"),
        GRP_WARNHINWEISE("GRP_WARNHINWEISE"),
        GRP_FUETTERUNGSEMPFEHLUNG("GRP_FUETTERUNGSEMPFEHLUNG"),
        GRP_ZUSAMMENSETZUNG("GRP_ZUSAMMENSETZUNG"),
        GRP_MATERIAL("GRP_MATERIAL"),
        GRP_ENTSORGUNG("GRP_ENTSORGUNG"),

        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * With a default Json configuration, a type string that matches no entry name makes decoding
     * throw instead of yielding null.
     */
    @Suppress("EnumEntryName")
    enum class Type(val value: String) {
        DOWNLOAD("DOWNLOAD"),
        TEXT("TEXT"),

        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

    /**
     * visibleForUsergroups is a List, so each element decodes to one of these entries and repeated
     * values are kept.
     */
    @Suppress("EnumEntryName")
    enum class VisibleForUsergroups(val value: String) {
        BUSINESS("BUSINESS"),
        CONSUMER("CONSUMER"),

        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
