package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toInstant
import java.util.Date
import kotlinx.datetime.toKotlinLocalDate

/**
 * Element of the profile screen to represent the user.
 *
 * @param name the name to show
 * @param amountSaved the amount that has been saved
 * @param email the email to show
 * @param dayOfBirth the date of birth to show
 * @param babyweltExpiryDate the baby welt expiry date to show
 * @param zipCode the zip code to show
 * @param userProfile the complete user profile
 */
data class ProfileHeaderItem(
    val name: String,
    val amountSaved: Double?,
    val email: String?,
    val dayOfBirth: Date?,
    val babyweltExpiryDate: Date?,
    val zipCode: String?,
    val userProfile: UserProfile,
    override val viewType: Int = TYPE_PROFILE_HEADER
) : ProfileItem {

    /**
     * The expiry date stays null when the subscription has none; otherwise it is converted to a
     * Date using the provider's time zone.
     */
    companion object {
        /**
         * The zip code is only kept when the profile has no billing addresses, e.g. an empty list
         * keeps it and one address drops it.
         */
        fun fromUserProfile(
            userProfile: UserProfile,
            timeProvider: TimeProvider
        ): ProfileHeaderItem =
            ProfileHeaderItem(
                name = "${userProfile.firstName} ${userProfile.lastName}",
                amountSaved = userProfile.amountSaved,
                email = userProfile.email,
                dayOfBirth = userProfile.dayOfBirth,
                babyweltExpiryDate = userProfile.babyweltSubscription
                    .expiryDate?.toKotlinLocalDate()
                    ?.toInstant(timeProvider.timeZone)
                    ?.toEpochMilliseconds()
                    ?.let(::Date),
                zipCode = userProfile.zipCode.takeIf { userProfile.billingAddresses.isEmpty() },
                userProfile = userProfile
            )
    }
}
