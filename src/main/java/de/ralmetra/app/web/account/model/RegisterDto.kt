/*
 * Models a serializable registration request: account identifiers, password, profile fields and a
 * nested Legal consent record. Legal is normally built through its two factory functions, which
 * differ only in whether a newsletter campaign id is stored. The newsletterAcknowledgement flag is
 * set separately, and nothing here keeps it in step with the Legal variant chosen.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.app.web.shared.PolicyDto
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterDto(
    val accountHash: String? = null,
    val accountId: String? = null,
    var legal: Legal? = null,
    val newsletterAcknowledgement: Boolean = false,
    val password: String? = null,
    val email: String? = null,
    @Contextual val dayOfBirth: Date? = null,
    val firstName: String? = null,
    val gender: String? = null,
    val interests: List<Int>? = null,
    val lastName: String? = null,
    @SerialName("pos") val storeId: String? = null,
    val zipCode: String? = null,
) {

    @Serializable
    data class Legal(
        @SerialName("acknowledgedPolicy") val acknowledgedPolicies: List<PolicyDto>? = null,
        val newsletterCampaignId: String? = null,
        val subscriptionClientIP: String? = null,
        @Contextual val subscriptionDate: Date? = null,
    ) {

        companion object {
            @JvmStatic
            fun withoutNewsletter(
                subscriptionClientIP: String?,
                subscriptionDate: Date?,
                acknowledgedPolicies: List<PolicyDto>?,
            ): Legal {
                // newsletterCampaignId is always null here, whatever the caller holds.
                return Legal(
                    acknowledgedPolicies = acknowledgedPolicies,
                    newsletterCampaignId = null,
                    subscriptionClientIP = subscriptionClientIP,
                    subscriptionDate = subscriptionDate,
                )
            }

            @JvmStatic
            fun withNewsletter(
                subscriptionClientIP: String?,
                subscriptionDate: Date?,
                newsletterCampaignId: String?,
                acknowledgedPolicies: List<PolicyDto>?,
            ): Legal {
                // The campaign id is passed through as given, so it can still be null.
                return Legal(
                    acknowledgedPolicies = acknowledgedPolicies,
                    newsletterCampaignId = newsletterCampaignId,
                    subscriptionClientIP = subscriptionClientIP,
                    subscriptionDate = subscriptionDate,
                )
            }
        }
    }
}
