/*
 * Defines a fixed catalogue of supported countries, each with a localized display name, its ISO
 * 3166-1 two- and three-letter codes, and a flag for postal codes that contain letters. Every
 * entry is a shared constant in the companion object, and ALL_COUNTRIES collects all 49 of them
 * into one list. getCountryFromLocale searches that list by the three-letter country of the
 * device's default locale. All display names are read through ContextProvider.context when the
 * companion object is first initialized, so that context must be set before any member of the
 * companion is touched.
 */
package com.lorrilix.util.countries

import com.lorrilix.util.R
import com.lorrilix.util.util.ContextProvider
import java.util.Locale

/**
 * Because this is a data class, equality and hashCode compare all four fields, including the
 * localized title. A Country built with the same codes but a title read under another language is
 * therefore not equal to the matching constant, so comparing by alpha2Code or alpha3Code is more
 * reliable than comparing whole objects.
 */
data class Country(
    val title: String, val alpha2Code: String, val alpha3Code: String, val hasAlphanumericPostalCode : Boolean = false
) {

    /**
     * All constants below are created together on the first access to any companion member. Each
     * title is resolved once, in the language active at that moment, and keeps that text even if
     * the app language changes later.
     */
    companion object {

        /**
         * Every entry passes its title first, then the two-letter code and then the three-letter
         * code. hasAlphanumericPostalCode is left out here, so it takes its default of false.
         */
        val ARGENTINA = Country(
            ContextProvider.context.getString(R.string.sc_country_argentina), "AR", "ARG"
        )

        val AUSTRALIA = Country(
            ContextProvider.context.getString(R.string.sc_country_australia), "AU", "AUS"
        )

        val AUSTRIA = Country(
            ContextProvider.context.getString(R.string.sc_country_austria), "AT", "AUT"
        )

        val BELGIUM = Country(
            ContextProvider.context.getString(R.string.sc_country_belgium), "BE", "BEL"
        )

        val BOSNIA_AND_HERZEGOVINA = Country(
            ContextProvider.context.getString(R.string.sc_country_bosnia_and_herzegovina),
            "BA",
            "BIH"
        )

        val BRAZIL = Country(
            ContextProvider.context.getString(R.string.sc_country_brazil), "BR", "BRA"
        )

        val BULGARIA = Country(
            ContextProvider.context.getString(R.string.sc_country_bulgaria), "BG", "BGR"
        )

        val CANADA = Country(
            ContextProvider.context.getString(R.string.sc_country_canada), "CA", "CAN"
        )

        val CROATIA = Country(
            ContextProvider.context.getString(R.string.sc_country_croatia), "HR", "HRV"
        )

        val CYPRUS = Country(
            ContextProvider.context.getString(R.string.sc_country_cyprus), "CY", "CYP"
        )

        val CZECH_REPUBLIC = Country(
            ContextProvider.context.getString(R.string.sc_country_czech_republic), "CZ", "CZE"
        )

        val DENMARK = Country(
            ContextProvider.context.getString(R.string.sc_country_denmark), "DK", "DNK"
        )

        val EGYPT = Country(
            ContextProvider.context.getString(R.string.sc_country_egypt), "EG", "EGY"
        )

        val ESTONIA = Country(
            ContextProvider.context.getString(R.string.sc_country_estonia), "EE", "EST"
        )

        val FINLAND = Country(
            ContextProvider.context.getString(R.string.sc_country_finland), "FI", "FIN"
        )

        val FRANCE = Country(
            ContextProvider.context.getString(R.string.sc_country_france), "FR", "FRA"
        )

        val GERMANY = Country(
            ContextProvider.context.getString(R.string.sc_country_germany), "DE", "DEU"
        )

        val GREECE = Country(
            ContextProvider.context.getString(R.string.sc_country_greece), "GR", "GRC"
        )

        val GREENLAND = Country(
            ContextProvider.context.getString(R.string.sc_country_greenland), "GL", "GRL"
        )

        val HUNGARY = Country(
            ContextProvider.context.getString(R.string.sc_country_hungary), "HU", "HUN"
        )

        val ICELAND = Country(
            ContextProvider.context.getString(R.string.sc_country_iceland), "IS", "ISL"
        )

        /**
         * One of the four entries, with MALTA, NETHERLANDS and UNITED_KINGDOM, that set
         * hasAlphanumericPostalCode to true. All other entries keep the default of false.
         */
        val IRELAND = Country(
            ContextProvider.context.getString(R.string.sc_country_ireland), "IE", "IRL", hasAlphanumericPostalCode = true
        )

        val ISRAEL = Country(
            ContextProvider.context.getString(R.string.sc_country_israel), "IL", "ISR"
        )

        val ITALY = Country(
            ContextProvider.context.getString(R.string.sc_country_italy), "IT", "ITA"
        )

        val LATVIA = Country(
            ContextProvider.context.getString(R.string.sc_country_latvia), "LV", "LVA"
        )

        val LIECHTENSTEIN = Country(
            ContextProvider.context.getString(R.string.sc_country_liechtenstein), "LI", "LIE"
        )

        val LITHUANIA = Country(
            ContextProvider.context.getString(R.string.sc_country_lithuania), "LT", "LTU"
        )

        val LUXEMBOURG = Country(
            ContextProvider.context.getString(R.string.sc_country_luxembourg), "LU", "LUX"
        )

        val MALAYSIA = Country(
            ContextProvider.context.getString(R.string.sc_country_malaysia), "MY", "MYS"
        )

        val MALTA = Country(
            ContextProvider.context.getString(R.string.sc_country_malta), "MT", "MLT", hasAlphanumericPostalCode = true
        )

        val MEXICO = Country(
            ContextProvider.context.getString(R.string.sc_country_mexico), "MX", "MEX"
        )

        val MONACO = Country(
            ContextProvider.context.getString(R.string.sc_country_monaco), "MC", "MCO"
        )

        val NETHERLANDS = Country(
            ContextProvider.context.getString(R.string.sc_country_netherlands), "NL", "NLD", hasAlphanumericPostalCode = true
        )

        val NEW_ZEALAND = Country(
            ContextProvider.context.getString(R.string.sc_country_new_zealand), "NZ", "NZL"
        )

        val NIGERIA = Country(
            ContextProvider.context.getString(R.string.sc_country_nigeria), "NG", "NGA"
        )

        val NORWAY = Country(
            ContextProvider.context.getString(R.string.sc_country_norway), "NO", "NOR"
        )

        val OMAN = Country(
            ContextProvider.context.getString(R.string.sc_country_oman), "OM", "OMN"
        )

        val POLAND = Country(
            ContextProvider.context.getString(R.string.sc_country_poland), "PL", "POL"
        )

        val PORTUGAL = Country(
            ContextProvider.context.getString(R.string.sc_country_portugal), "PT", "PRT"
        )

        val ROMANIA = Country(
            ContextProvider.context.getString(R.string.sc_country_romania), "RO", "ROU"
        )

        val SLOVAKIA = Country(
            ContextProvider.context.getString(R.string.sc_country_slovakia), "SK", "SVK"
        )

        val SLOVENIA = Country(
            ContextProvider.context.getString(R.string.sc_country_slovenia), "SI", "SVN"
        )

        val SPAIN = Country(
            ContextProvider.context.getString(R.string.sc_country_spain), "ES", "ESP"
        )

        val SWEDEN = Country(
            ContextProvider.context.getString(R.string.sc_country_sweden), "SE", "SWE"
        )

        val SWITZERLAND = Country(
            ContextProvider.context.getString(R.string.sc_country_switzerland), "CH", "CHE"
        )

        val TURKEY = Country(
            ContextProvider.context.getString(R.string.sc_country_turkey), "TR", "TUR"
        )

        val UKRAINE = Country(
            ContextProvider.context.getString(R.string.sc_country_ukraine), "UA", "UKR"
        )

        /**
         * The trailing true is passed by position to hasAlphanumericPostalCode, the fourth
         * constructor parameter, unlike the named argument used for IRELAND, MALTA and
         * NETHERLANDS.
         */
        val UNITED_KINGDOM = Country(
            ContextProvider.context.getString(R.string.sc_country_united_kingdom), "GB", "GBR", true
        )

        val USA = Country(ContextProvider.context.getString(R.string.sc_country_usa), "US", "USA")

        /**
         * Lists every constant declared above exactly once, ordered by constant name and not by
         * the localized title. A new constant is not found by getCountryFromLocale, or by any
         * other search over this list, until it is also added here. Each alpha3Code in the list is
         * unique, so a lookup by that code matches at most one entry.
         */
        val ALL_COUNTRIES = listOf(
            ARGENTINA,
            AUSTRALIA,
            AUSTRIA,
            BELGIUM,
            BOSNIA_AND_HERZEGOVINA,
            BRAZIL,
            BULGARIA,
            CANADA,
            CROATIA,
            CYPRUS,
            CZECH_REPUBLIC,
            DENMARK,
            EGYPT,
            ESTONIA,
            FINLAND,
            FRANCE,
            GERMANY,
            GREECE,
            GREENLAND,
            HUNGARY,
            ICELAND,
            IRELAND,
            ISRAEL,
            ITALY,
            LATVIA,
            LIECHTENSTEIN,
            LITHUANIA,
            LUXEMBOURG,
            MALAYSIA,
            MALTA,
            MEXICO,
            MONACO,
            NETHERLANDS,
            NEW_ZEALAND,
            NIGERIA,
            NORWAY,
            OMAN,
            POLAND,
            PORTUGAL,
            ROMANIA,
            SLOVAKIA,
            SLOVENIA,
            SPAIN,
            SWEDEN,
            SWITZERLAND,
            TURKEY,
            UKRAINE,
            UNITED_KINGDOM,
            USA
        )

        /**
         * Returns null when the default locale's country is not in ALL_COUNTRIES. For example, a
         * Japanese locale gives "JPN", which no entry has.
         */
        fun getCountryFromLocale(): Country? {
            // isO3Country turns the default locale's region into its three-letter code. For
            // example, Locale.GERMANY gives "DEU", which matches GERMANY. Java's getISO3Country
            // throws MissingResourceException when no three-letter code exists for the region, and
            // this call does not catch it. find stops at the first match and returns null if
            // nothing matches.
            return ALL_COUNTRIES.find { it.alpha3Code == Locale.getDefault().isO3Country }
        }
    }
}
