/*
 * Describes one media or document asset in its serialized form: its address, an optional category,
 * pixel dimensions and optional alternative text. Decoding goes through kotlinx.serialization. The
 * address is handled by a custom Android Uri serializer. The category maps onto the nested enum by
 * its serial name. The enum's companion also looks up entries by raw string value and supplies the
 * fallback category used as the default for type.
 */
package de.ralmetra.app.web.search

import android.net.Uri
import de.ralmetra.app.web.AndroidUriSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * url, height and width have no defaults, so input lacking any of them fails to decode, while type
 * and altText may be absent. The type default applies only when the key is missing: an explicit
 * null decodes to null, not to UNKNOWN_DEFAULT_OPEN_API.
 */
@Serializable
data class AssetDto(
    @Serializable(AndroidUriSerializer::class)
    val url: Uri,
    val type: Type? = Type.default_(),
    val height: Int,
    val width: Int,
    val altText: String? = null
) {
    /**
     * Each entry's value equals the name it is serialized under, so find and findOrNull accept the
     * same strings that appear in serialized data. An entry whose constant name differs from its
     * value needs a matching SerialName to keep the two in step.
     */
    @Serializable
    enum class Type(val value: String, val isDefault: Boolean) {
        /**
         * All values are distinct, so a lookup never has two candidate matches. Ordinals follow
         * declaration order, so inserting an entry mid-list shifts the ordinal of every later one.
         */
        FRONT_INNERHALB(value = "FRONT_INNERHALB", isDefault = false),
        FRONT_NACH_RECHTS_GEDREHT_INNERHALB(value = "FRONT_NACH_RECHTS_GEDREHT_INNERHALB", isDefault = false),
        FRONT_NACH_LINKS_GEDREHT_INNERHALB(value = "FRONT_NACH_LINKS_GEDREHT_INNERHALB", isDefault = false),
        VORN_PERSPEKTIVE_AUFSICHT(value = "VORN_PERSPEKTIVE_AUFSICHT", isDefault = false),
        OBEN_INNERHALB(value = "OBEN_INNERHALB", isDefault = false),
        STEHEND_INNERHALB(value = "STEHEND_INNERHALB", isDefault = false),
        LIEGEND_INNERHALB(value = "LIEGEND_INNERHALB", isDefault = false),
        RECHTS_INNERHALB(value = "RECHTS_INNERHALB", isDefault = false),
        VORN_PERSPEKTIVE_RECHTS(value = "VORN_PERSPEKTIVE_RECHTS", isDefault = false),
        LINKS_INNERHALB(value = "LINKS_INNERHALB", isDefault = false),
        VORN_PERSPEKTIVE_LINKS(value = "VORN_PERSPEKTIVE_LINKS", isDefault = false),
        RUECK_INNERHALB(value = "RUECK_INNERHALB", isDefault = false),
        UNTEN_INNERHALB(value = "UNTEN_INNERHALB", isDefault = false),
        FRONT_AUSSERHALB(value = "FRONT_AUSSERHALB", isDefault = false),
        FRONT_DECKEL_RECHTS_AUSSERHALB(value = "FRONT_DECKEL_RECHTS_AUSSERHALB", isDefault = false),
        OBEN_AUSSERHALB(value = "OBEN_AUSSERHALB", isDefault = false),
        STEHEND_AUSSERHALB(value = "STEHEND_AUSSERHALB", isDefault = false),
        LIEGEND_AUSSERHALB(value = "LIEGEND_AUSSERHALB", isDefault = false),
        RECHTS_AUSSERHALB(value = "RECHTS_AUSSERHALB", isDefault = false),
        LINKS_AUSSERHALB(value = "LINKS_AUSSERHALB", isDefault = false),
        RUECK_AUSSERHALB(value = "RUECK_AUSSERHALB", isDefault = false),
        UNTEN_AUSSERHALB(value = "UNTEN_AUSSERHALB", isDefault = false),
        VARIANTE(value = "VARIANTE", isDefault = false),
        GRUPPENBILD(value = "GRUPPENBILD", isDefault = false),
        MARKANT(value = "MARKANT", isDefault = false),
        PRODUKT_DETAILANSICHT(value = "PRODUKT_DETAILANSICHT", isDefault = false),
        ANWENDUNGSBEISPIELE(value = "ANWENDUNGSBEISPIELE", isDefault = false),
        ROL_FRONT_INNERHALB(value = "ROL_FRONT_INNERHALB", isDefault = false),
        ROL_FRONT_NACH_RECHTS_GEDREHT_INNERHALB(value = "ROL_FRONT_NACH_RECHTS_GEDREHT_INNERHALB", isDefault = false),
        ROL_FRONT_NACH_LINKS_GEDREHT_INNERHALB(value = "ROL_FRONT_NACH_LINKS_GEDREHT_INNERHALB", isDefault = false),
        ROL_OBEN_INNERHALB(value = "ROL_OBEN_INNERHALB", isDefault = false),
        ROL_STEHEND_INNERHALB(value = "ROL_STEHEND_INNERHALB", isDefault = false),
        ROL_LIEGEND_INNERHALB(value = "ROL_LIEGEND_INNERHALB", isDefault = false),
        ROL_RECHTS_INNERHALB(value = "ROL_RECHTS_INNERHALB", isDefault = false),
        ROL_LINKS_INNERHALB(value = "ROL_LINKS_INNERHALB", isDefault = false),
        ROL_RUECK_INNERHALB(value = "ROL_RUECK_INNERHALB", isDefault = false),
        ROL_UNTEN_INNERHALB(value = "ROL_UNTEN_INNERHALB", isDefault = false),
        ROL_FRONT_AUSSERHALB(value = "ROL_FRONT_AUSSERHALB", isDefault = false),
        ROL_FRONT_DECKEL_RECHTS_AUSSERHALB(value = "ROL_FRONT_DECKEL_RECHTS_AUSSERHALB", isDefault = false),
        ROL_OBEN_AUSSERHALB(value = "ROL_OBEN_AUSSERHALB", isDefault = false),
        ROL_STEHEND_AUSSERHALB(value = "ROL_STEHEND_AUSSERHALB", isDefault = false),
        ROL_LIEGEND_AUSSERHALB(value = "ROL_LIEGEND_AUSSERHALB", isDefault = false),
        ROL_RECHTS_AUSSERHALB(value = "ROL_RECHTS_AUSSERHALB", isDefault = false),
        ROL_LINKS_AUSSERHALB(value = "ROL_LINKS_AUSSERHALB", isDefault = false),
        ROL_RUECK_AUSSERHALB(value = "ROL_RUECK_AUSSERHALB", isDefault = false),
        ROL_UNTEN_AUSSERHALB(value = "ROL_UNTEN_AUSSERHALB", isDefault = false),
        ROL_VARIANTE(value = "ROL_VARIANTE", isDefault = false),
        ROL_GRUPPENBILD(value = "ROL_GRUPPENBILD", isDefault = false),
        ROL_MARKANT(value = "ROL_MARKANT", isDefault = false),
        ROL_PRODUKT_DETAILANSICHT(value = "ROL_PRODUKT_DETAILANSICHT", isDefault = false),
        ROL_ANWENDUNGSBEISPIELE(value = "ROL_ANWENDUNGSBEISPIELE", isDefault = false),
        PRIMAERFOTO(value = "PRIMAERFOTO", isDefault = false),
        LIVE_IMAGE(value = "LIVE_IMAGE", isDefault = false),
        VIDEODATEI(value = "VIDEODATEI", isDefault = false),
        ANLEITUNG(value = "ANLEITUNG", isDefault = false),
        BEIPACKZETTEL(value = "BEIPACKZETTEL", isDefault = false),
        DETERGENZIENBLATT(value = "DETERGENZIENBLATT", isDefault = false),
        KONFORMITAETSERKLAERUNG(value = "KONFORMITAETSERKLAERUNG", isDefault = false),
        LIEFERANTENERKLAERUNG(value = "LIEFERANTENERKLAERUNG", isDefault = false),
        PRUEFBERICHTE(value = "PRUEFBERICHTE", isDefault = false),
        SICHERHEITSDATENBLATT_LOGISTIK(value = "SICHERHEITSDATENBLATT_LOGISTIK", isDefault = false),
        SICHERHEITSDATENBLATT_VERBRAUCHER(value = "SICHERHEITSDATENBLATT_VERBRAUCHER", isDefault = false),
        UNBEDENKLICHKEITSBESCHEINIGUNG(value = "UNBEDENKLICHKEITSBESCHEINIGUNG", isDefault = false),
        GARANTIEBLATT(value = "GARANTIEBLATT", isDefault = false),
        GEWAEHRLEISTUNGSBESTIMMUNG(value = "GEWAEHRLEISTUNGSBESTIMMUNG", isDefault = false),
        ENERGIEEFFIZIENZLABEL(value = "ENERGIEEFFIZIENZLABEL", isDefault = false),
        TECHNBISCHE_DATEN(value = "TECHNBISCHE_DATEN", isDefault = false),
        SIEGEL_INFO(value = "SIEGEL_INFO", isDefault = false),
        /**
         * Without SerialName this entry would be serialized as P_R_O_D2_S_I_E_G_E_L, and input
         * carrying PROD2SIEGEL would fail to decode. With it, decoding and find both use
         * PROD2SIEGEL, and find("P_R_O_D2_S_I_E_G_E_L") throws.
         */
        @SerialName("PROD2SIEGEL") P_R_O_D2_S_I_E_G_E_L(value = "PROD2SIEGEL", isDefault = false),
        TESTURTEIL_STIFTUNGWARENTEST(value = "TESTURTEIL_STIFTUNGWARENTEST", isDefault = false),
        TESTURTEIL_OEKOTEST(value = "TESTURTEIL_OEKOTEST", isDefault = false),
        SIEGEL_DAAP(value = "SIEGEL_DAAP", isDefault = false),
        VORDERANSICHT_MIT_PERSPEKTIVE_AUFSICHT(value = "VORDERANSICHT_MIT_PERSPEKTIVE_AUFSICHT", isDefault = false), // A view of the front with a perspective from the top
        VORDERANSICHT_MIT_PERSPEKTIVE_LINKS(value = "VORDERANSICHT_MIT_PERSPEKTIVE_LINKS", isDefault = false), // A view of the front with a perspective from the left
        VORDERANSICHT_MIT_PERSPEKTIVE_RECHTS(value = "VORDERANSICHT_MIT_PERSPEKTIVE_RECHTS", isDefault = false), // A view of the front with a perspective from the right
        /**
         * The only entry with isDefault set to true; default_ returns it. It is also an ordinary
         * serial name, so input carrying this exact string decodes to it like any other entry.
         */
        UNKNOWN_DEFAULT_OPEN_API(value = "UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

        companion object {
            /**
             * Scans all entries in declaration order, comparing value exactly, so matching is
             * case-sensitive: find("MARKANT") returns MARKANT, while find("markant") throws
             * NoSuchElementException. JvmStatic exposes it to Java as a static method on Type.
             */
            @JvmStatic
            @Throws(NoSuchElementException::class)
            fun find(value: String): Type = entries.find { item -> item.value == value }
                ?: throw NoSuchElementException("Unable to find enum case for value: $value")

            /**
             * Same exact, case-sensitive scan as find, but yields null when nothing matches. A
             * caller can then pick its own fallback, for example findOrNull(raw) ?: default_().
             */
            @JvmStatic
            fun findOrNull(value: String): Type? = entries.find { item -> item.value == value }

            /**
             * Returns the fixed fallback entry. As the default expression for type, it is
             * evaluated each time an AssetDto is built or decoded without a type.
             */
            @JvmStatic
            fun default_(): Type = Type.UNKNOWN_DEFAULT_OPEN_API
        }
    }
}
