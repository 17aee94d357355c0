/*
 * Carries one legal text (headline, description, policy type and version) as a parcelable value,
 * built either from a Policy by fromPolicy or directly by fallback loading. A missing headline or
 * description becomes an empty string, and a type string that matches no constant becomes a null
 * policyType.
 */
package de.ralmetra.app.android.domain.account

import android.os.Parcelable
import de.ralmetra.app.android.models.legals.Policy
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalNote(
    val campaignId: String?,
    val headline: String,
    val description: String,
    val policyType: PolicyType?,
    val version: Int?,
    val containerId: String?,
) : Parcelable {

    /**
     * Maps each type to the string it has in Policy data; two constants share one string, so
     * fromValue can only ever return the first of them.
     */
    enum class PolicyType(val value: String) {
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
            // First type whose value matches; AGB wins over BUSINESS_TERMS for "agb".
            fun fromValue(value: String?): PolicyType? = values().find { it.value == value }
        }
    }

    companion object {
        fun fromPolicy(policy: Policy) = LegalNote(
            campaignId = policy.campaignId,
            headline = policy.headline ?: "",
            description = policy.description ?: "",
            policyType = PolicyType.fromValue(policy.type.value),
            version = policy.version,
            containerId = policy.containerId
        )
    }
}
