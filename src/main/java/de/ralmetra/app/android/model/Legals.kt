package de.ralmetra.app.android.model

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * represents a legal entity
 *
 */
@Parcel
data class Legals @ParcelConstructor constructor(
    val headline: String,
    val description: String,
    val legalId: Long,
    val type: Type,
    val context: Context) {

    /**
     * fromLabel needs an exact match and returns UNKNOWN for null or unrecognized labels. For
     * example, "privacyPolicy" gives PRIVACY_POLICY, while "PrivacyPolicy" gives UNKNOWN.
     */
    enum class Type(val label: String) {
        UNKNOWN("unknown"),
        PRIVACY_STATEMENT("privacyStatement"),
        PRIVACY_POLICY("privacyPolicy"),
        PARTICIPATION_CONDITIONS("participationConditions"),
        TERMS_AND_CONDITIONS("termsAndConditions");

        companion object {

            fun fromLabel(label: String?): Type {
                Type.values().forEach { if (label == it.label) return it }
                return UNKNOWN
            }
        }
    }

    /**
     * Parcels store a Context by constant name, not by its Int value.
     */
    enum class Context(val value: Int) {
        UNKNOWN(-1),
        CAMPAIGNS(-2),
        TO_BE_ACKNOWLEDGED(4),
        BABYWELT(5),
        SCAN_AND_GO(6);

        companion object
    }
}
