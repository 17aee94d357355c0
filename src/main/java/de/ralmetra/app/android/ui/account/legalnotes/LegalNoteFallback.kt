/*
 * Defines fixed legal-note entries, each keyed by a campaign id plus a type and carrying a screen
 * title string resource and a file name. The companion lookup returns the entry that matches both
 * keys.
 */
package de.ralmetra.app.android.ui.account.legalnotes

import androidx.annotation.StringRes
import de.ralmetra.app.android.R

enum class LegalNoteFallback(
    val campaignId: String,
    val type: String,
    @StringRes val screenTitle: Int,
    val fileName: String
) {
    BABYWELT_NEWSLETTER_NOTICE(
        campaignId = "106",
        type = "newsletter",
        screenTitle = R.string.babyworld_field_newsletter,
        fileName = "babywelt_newsletter_notice"
    ),
    PROFILE_IMPRINT(
        campaignId = "374",
        type = "aboutUs",
        screenTitle = R.string.legal_generic_title_imprint,
        fileName = "imprint"
    ),
    PROFILE_PRIVACY_STATEMENT(
        campaignId = "374",
        type = "privacyStatement",
        screenTitle = R.string.legal_generic_title_privacy,
        fileName = "privacy_statement"
    ),
    PROFILE_TERMS_AND_CONDITIONS(
        campaignId = "374",
        type = "termsAndConditions",
        screenTitle = R.string.legal_generic_title_tac,
        fileName = "terms_and_conditions"
    ),
    /**
     * Shares its type and file name with PROFILE_TERMS_AND_CONDITIONS, so only campaign id "362"
     * tells the two apart in the lookup.
     */
    REGISTRATION_TERMS_AND_CONDITIONS(
        campaignId = "362",
        type = "termsAndConditions",
        screenTitle = R.string.legal_generic_title_tac,
        fileName = "terms_and_conditions"
    ),
    REGISTRATION_PRIVACY_POLICY(
        campaignId = "362",
        type = "privacyPolicy",
        screenTitle = R.string.legal_generic_title_privacy,
        fileName = "privacy_policy"
    );

    companion object {

        /**
         * Scans entries in declaration order and returns the first whose campaign id and type both
         * equal the arguments. A null argument or an unknown pair, such as campaign "374" with
         * type "newsletter", yields null, because every entry has non-null keys.
         */
        fun findByCampaignIdAndType(
            campaignId: String?,
            type: String?
        ): LegalNoteFallback? {
            for (value in values()) {
                if (value.campaignId == campaignId && value.type == type) {
                    return value
                }
            }
            return null
        }

    }

}
