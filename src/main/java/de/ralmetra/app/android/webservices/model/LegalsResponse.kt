package de.ralmetra.app.android.webservices.model

/**
 * Return type of all APIs returning legal texts like
 * privacy statments.
 */
class LegalsResponse (

    /**
     * Array of all policies the user
     * has to sign at this point in proccess.
     */
    val legalTexts: List<LegalsFromWeb>
) {
    /**
     * One legal text with its version. CampaignWeb reuses this type for its legal texts.
     */
    class LegalsFromWeb (
            val id: Long,
            val version: Int,
            val headline: String,
            val description: String,
            val type : String
    )
}
