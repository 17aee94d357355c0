/*
 * Models an asset record that Gson builds from JSON: a URI, two integer dimensions, and optionally
 * a kind and a text. Every property and every enum constant carries a @SerializedName, so the JSON
 * keys and string values come from these annotations, not the Kotlin names. Renaming a property or
 * constant therefore leaves the wire format unchanged. The nested Type enum turns the kind string
 * into a typed value, and its value property gives back that same string.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * Gson fills url through its built-in java.net.URI adapter, so the JSON value must be a string
 * that parses as a URI; a malformed one makes deserialization throw instead of producing a partial
 * Asset. height and width are plain Ints with no range check here. The null defaults on type and
 * altText apply when Kotlin code calls the constructor and leaves them out.
 */
data class Asset(
    @SerializedName("url") val url: URI,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("altText") val altText: String? = null
) {

    enum class Type(val value: String) {
        /**
         * Constants up to ANWENDUNGSBEISPIELE have no prefix, and most come in INNERHALB and
         * AUSSERHALB pairs with the same leading word, for example OBEN_INNERHALB and
         * OBEN_AUSSERHALB.
         */
        @SerializedName("FRONT_INNERHALB")
        FRONT_INNERHALB("FRONT_INNERHALB"),

        @SerializedName("FRONT_NACH_RECHTS_GEDREHT_INNERHALB")
        FRONT_NACH_RECHTS_GEDREHT_INNERHALB("FRONT_NACH_RECHTS_GEDREHT_INNERHALB"),

        @SerializedName("FRONT_NACH_LINKS_GEDREHT_INNERHALB")
        FRONT_NACH_LINKS_GEDREHT_INNERHALB("FRONT_NACH_LINKS_GEDREHT_INNERHALB"),

        @SerializedName("VORN_PERSPEKTIVE_AUFSICHT")
        VORN_PERSPEKTIVE_AUFSICHT("VORN_PERSPEKTIVE_AUFSICHT"),

        @SerializedName("OBEN_INNERHALB")
        OBEN_INNERHALB("OBEN_INNERHALB"),

        @SerializedName("STEHEND_INNERHALB")
        STEHEND_INNERHALB("STEHEND_INNERHALB"),

        @SerializedName("LIEGEND_INNERHALB")
        LIEGEND_INNERHALB("LIEGEND_INNERHALB"),

        @SerializedName("RECHTS_INNERHALB")
        RECHTS_INNERHALB("RECHTS_INNERHALB"),

        @SerializedName("VORN_PERSPEKTIVE_RECHTS")
        VORN_PERSPEKTIVE_RECHTS("VORN_PERSPEKTIVE_RECHTS"),

        @SerializedName("LINKS_INNERHALB")
        LINKS_INNERHALB("LINKS_INNERHALB"),

        @SerializedName("VORN_PERSPEKTIVE_LINKS")
        VORN_PERSPEKTIVE_LINKS("VORN_PERSPEKTIVE_LINKS"),

        @SerializedName("RUECK_INNERHALB")
        RUECK_INNERHALB("RUECK_INNERHALB"),

        @SerializedName("UNTEN_INNERHALB")
        UNTEN_INNERHALB("UNTEN_INNERHALB"),

        @SerializedName("FRONT_AUSSERHALB")
        FRONT_AUSSERHALB("FRONT_AUSSERHALB"),

        @SerializedName("FRONT_DECKEL_RECHTS_AUSSERHALB")
        FRONT_DECKEL_RECHTS_AUSSERHALB("FRONT_DECKEL_RECHTS_AUSSERHALB"),

        @SerializedName("OBEN_AUSSERHALB")
        OBEN_AUSSERHALB("OBEN_AUSSERHALB"),

        @SerializedName("STEHEND_AUSSERHALB")
        STEHEND_AUSSERHALB("STEHEND_AUSSERHALB"),

        @SerializedName("LIEGEND_AUSSERHALB")
        LIEGEND_AUSSERHALB("LIEGEND_AUSSERHALB"),

        @SerializedName("RECHTS_AUSSERHALB")
        RECHTS_AUSSERHALB("RECHTS_AUSSERHALB"),

        @SerializedName("LINKS_AUSSERHALB")
        LINKS_AUSSERHALB("LINKS_AUSSERHALB"),

        @SerializedName("RUECK_AUSSERHALB")
        RUECK_AUSSERHALB("RUECK_AUSSERHALB"),

        @SerializedName("UNTEN_AUSSERHALB")
        UNTEN_AUSSERHALB("UNTEN_AUSSERHALB"),

        @SerializedName("VARIANTE")
        VARIANTE("VARIANTE"),

        @SerializedName("GRUPPENBILD")
        GRUPPENBILD("GRUPPENBILD"),

        @SerializedName("MARKANT")
        MARKANT("MARKANT"),

        @SerializedName("PRODUKT_DETAILANSICHT")
        PRODUKT_DETAILANSICHT("PRODUKT_DETAILANSICHT"),

        @SerializedName("ANWENDUNGSBEISPIELE")
        ANWENDUNGSBEISPIELE("ANWENDUNGSBEISPIELE"),

        /**
         * The ROL_ constants repeat the unprefixed names from FRONT_INNERHALB through
         * ANWENDUNGSBEISPIELE, except for the three VORN_PERSPEKTIVE constants, which have no ROL_
         * form. Prefixed and unprefixed forms are separate values to Gson and to when expressions.
         */
        @SerializedName("ROL_FRONT_INNERHALB")
        ROL_FRONT_INNERHALB("ROL_FRONT_INNERHALB"),

        @SerializedName("ROL_FRONT_NACH_RECHTS_GEDREHT_INNERHALB")
        ROL_FRONT_NACH_RECHTS_GEDREHT_INNERHALB("ROL_FRONT_NACH_RECHTS_GEDREHT_INNERHALB"),

        @SerializedName("ROL_FRONT_NACH_LINKS_GEDREHT_INNERHALB")
        ROL_FRONT_NACH_LINKS_GEDREHT_INNERHALB("ROL_FRONT_NACH_LINKS_GEDREHT_INNERHALB"),

        @SerializedName("ROL_OBEN_INNERHALB")
        ROL_OBEN_INNERHALB("ROL_OBEN_INNERHALB"),

        @SerializedName("ROL_STEHEND_INNERHALB")
        ROL_STEHEND_INNERHALB("ROL_STEHEND_INNERHALB"),

        @SerializedName("ROL_LIEGEND_INNERHALB")
        ROL_LIEGEND_INNERHALB("ROL_LIEGEND_INNERHALB"),

        @SerializedName("ROL_RECHTS_INNERHALB")
        ROL_RECHTS_INNERHALB("ROL_RECHTS_INNERHALB"),

        @SerializedName("ROL_LINKS_INNERHALB")
        ROL_LINKS_INNERHALB("ROL_LINKS_INNERHALB"),

        @SerializedName("ROL_RUECK_INNERHALB")
        ROL_RUECK_INNERHALB("ROL_RUECK_INNERHALB"),

        @SerializedName("ROL_UNTEN_INNERHALB")
        ROL_UNTEN_INNERHALB("ROL_UNTEN_INNERHALB"),

        @SerializedName("ROL_FRONT_AUSSERHALB")
        ROL_FRONT_AUSSERHALB("ROL_FRONT_AUSSERHALB"),

        @SerializedName("ROL_FRONT_DECKEL_RECHTS_AUSSERHALB")
        ROL_FRONT_DECKEL_RECHTS_AUSSERHALB("ROL_FRONT_DECKEL_RECHTS_AUSSERHALB"),

        @SerializedName("ROL_OBEN_AUSSERHALB")
        ROL_OBEN_AUSSERHALB("ROL_OBEN_AUSSERHALB"),

        @SerializedName("ROL_STEHEND_AUSSERHALB")
        ROL_STEHEND_AUSSERHALB("ROL_STEHEND_AUSSERHALB"),

        @SerializedName("ROL_LIEGEND_AUSSERHALB")
        ROL_LIEGEND_AUSSERHALB("ROL_LIEGEND_AUSSERHALB"),

        @SerializedName("ROL_RECHTS_AUSSERHALB")
        ROL_RECHTS_AUSSERHALB("ROL_RECHTS_AUSSERHALB"),

        @SerializedName("ROL_LINKS_AUSSERHALB")
        ROL_LINKS_AUSSERHALB("ROL_LINKS_AUSSERHALB"),

        @SerializedName("ROL_RUECK_AUSSERHALB")
        ROL_RUECK_AUSSERHALB("ROL_RUECK_AUSSERHALB"),

        @SerializedName("ROL_UNTEN_AUSSERHALB")
        ROL_UNTEN_AUSSERHALB("ROL_UNTEN_AUSSERHALB"),

        @SerializedName("ROL_VARIANTE")
        ROL_VARIANTE("ROL_VARIANTE"),

        @SerializedName("ROL_GRUPPENBILD")
        ROL_GRUPPENBILD("ROL_GRUPPENBILD"),

        @SerializedName("ROL_MARKANT")
        ROL_MARKANT("ROL_MARKANT"),

        @SerializedName("ROL_PRODUKT_DETAILANSICHT")
        ROL_PRODUKT_DETAILANSICHT("ROL_PRODUKT_DETAILANSICHT"),

        @SerializedName("ROL_ANWENDUNGSBEISPIELE")
        ROL_ANWENDUNGSBEISPIELE("ROL_ANWENDUNGSBEISPIELE"),

        @SerializedName("PRIMAERFOTO")
        PRIMAERFOTO("PRIMAERFOTO"),

        @SerializedName("LIVE_IMAGE")
        LIVE_IMAGE("LIVE_IMAGE"),

        @SerializedName("VIDEODATEI")
        VIDEODATEI("VIDEODATEI"),

        @SerializedName("ANLEITUNG")
        ANLEITUNG("ANLEITUNG"),

        @SerializedName("BEIPACKZETTEL")
        BEIPACKZETTEL("BEIPACKZETTEL"),

        @SerializedName("DETERGENZIENBLATT")
        DETERGENZIENBLATT("DETERGENZIENBLATT"),

        @SerializedName("KONFORMITAETSERKLAERUNG")
        KONFORMITAETSERKLAERUNG("KONFORMITAETSERKLAERUNG"),

        @SerializedName("LIEFERANTENERKLAERUNG")
        LIEFERANTENERKLAERUNG("LIEFERANTENERKLAERUNG"),

        @SerializedName("PRUEFBERICHTE")
        PRUEFBERICHTE("PRUEFBERICHTE"),

        @SerializedName("SICHERHEITSDATENBLATT_LOGISTIK")
        SICHERHEITSDATENBLATT_LOGISTIK("SICHERHEITSDATENBLATT_LOGISTIK"),

        @SerializedName("SICHERHEITSDATENBLATT_VERBRAUCHER")
        SICHERHEITSDATENBLATT_VERBRAUCHER("SICHERHEITSDATENBLATT_VERBRAUCHER"),

        @SerializedName("UNBEDENKLICHKEITSBESCHEINIGUNG")
        UNBEDENKLICHKEITSBESCHEINIGUNG("UNBEDENKLICHKEITSBESCHEINIGUNG"),

        @SerializedName("GARANTIEBLATT")
        GARANTIEBLATT("GARANTIEBLATT"),

        @SerializedName("GEWAEHRLEISTUNGSBESTIMMUNG")
        GEWAEHRLEISTUNGSBESTIMMUNG("GEWAEHRLEISTUNGSBESTIMMUNG"),

        @SerializedName("ENERGIEEFFIZIENZLABEL")
        ENERGIEEFFIZIENZLABEL("ENERGIEEFFIZIENZLABEL"),

        @SerializedName("TECHNBISCHE_DATEN")
        TECHNBISCHE_DATEN("TECHNBISCHE_DATEN"),

        @SerializedName("SIEGEL_INFO")
        SIEGEL_INFO("SIEGEL_INFO"),

        /**
         * Here the Kotlin name and the wire string differ: Gson maps "PROD2SIEGEL" to
         * PROD2_SIEGEL. PROD2_SIEGEL.value gives "PROD2SIEGEL", while PROD2_SIEGEL.name gives
         * "PROD2_SIEGEL", so code that needs the JSON form must read value, not name.
         */
        @SerializedName("PROD2SIEGEL")
        PROD2_SIEGEL("PROD2SIEGEL"),

        @SerializedName("TESTURTEIL_STIFTUNGWARENTEST")
        TESTURTEIL_STIFTUNGWARENTEST("TESTURTEIL_STIFTUNGWARENTEST"),

        @SerializedName("TESTURTEIL_OEKOTEST")
        TESTURTEIL_OEKOTEST("TESTURTEIL_OEKOTEST"),

        @SerializedName("SIEGEL_DAAP")
        SIEGEL_DAAP("SIEGEL_DAAP"),

        /**
         * This is the only lower-case wire value, and its constant name is the upper-case form, so
         * name and value differ here too. Gson picks this constant only when the JSON carries
         * exactly this string; any other unmatched string still becomes null, not this constant.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
