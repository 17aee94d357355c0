/*
 * Describes one legal text by headline, description, numeric id, type and context. @Parcelize
 * generates the Parcelable code from the constructor properties so instances can be passed in
 * Android bundles. equals, hashCode and toString are written by hand over the same five fields.
 */
package de.ralmetra.app.android.models.legals

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Legals(
    val headline: String,
    val description: String,
    val legalId: Long,
    val type: Type,
    val context: Context,
) : Parcelable {

    @Suppress("unused")
    enum class Type(val value: String) {
        UNKNOWN("unknown"),
        AGB("agb"),
        BUSINESS_TERMS("agb"),
        IMPRESS("aboutUs"),
        NEWSLETTER("newsletter"),
        PARTICIPATION_CONDITIONS("participationConditions"),
        PRIVACY_POLICY("privacyPolicy"),
        PRIVACY_STATEMENT("privacyStatement"),
        TERMS_AND_CONDITIONS("termsAndConditions"),
        LETTER_POST_POLICY("letterPostPolicy");

        companion object {

            /**
             * Scans the constants in declaration order and returns the first whose value equals v.
             * So "agb" always yields AGB and never BUSINESS_TERMS, and a null or unmatched string
             * yields UNKNOWN.
             */
            fun fromValue(v: String?): Type {

                val type = values().firstOrNull { it.value == v }

                return type ?: UNKNOWN
            }
        }
    }

    /**
     * Each constant carries an Int; UNKNOWN and CAMPAIGNS use negative numbers and the other three
     * use positive ones.
     */
    enum class Context(val value: Int) {
        UNKNOWN(-1),
        CAMPAIGNS(-2),
        APP_USAGE(4),
        BABYWELT(5),
        SCAN_AND_GO(6);

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Legals) return false

        if (headline != other.headline) return false
        if (description != other.description) return false
        if (legalId != other.legalId) return false
        if (type != other.type) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        var result = headline.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + legalId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "Legals(headline=$headline, description=$description, legalId=$legalId, type=$type, context=$context)"
    }
}
