/*
 * Builds the request body for editing a user profile, with storeId sent under the JSON key pos.
 */
package de.ralmetra.app.android.web.profile.models

import com.google.gson.annotations.SerializedName
import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.web.sharedmodels.AddressWebEntity
import java.util.Date

data class UserProfileEdit(
    var dayOfBirth: Date? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var interests: List<Int>? = null,
    var lastName: String? = null,
    @SerializedName("pos")
    var storeId: String? = null,
    var zipCode: String? = null,
    var billingAddresses: List<AddressWebEntity>? = null
) {
    companion object {
        /**
         * Copies the profile's fields. A given address becomes a one-element billingAddresses
         * list, and no address leaves that list null. storeId is null when the profile has no
         * store or no store id. JvmOverloads also gives Java callers a one-argument version.
         */
        @JvmStatic
        @JvmOverloads
        fun createFromUserProfile(
            userProfile: UserProfile,
            address: AddressWebEntity? = null
        ) = UserProfileEdit(
            dayOfBirth = userProfile.dayOfBirth,
            gender = userProfile.gender.value,
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            interests = userProfile.interests,
            zipCode = userProfile.zipCode,
            billingAddresses = address?.let(::listOf),
            storeId = userProfile.store?.id?.value
        )
    }
}
