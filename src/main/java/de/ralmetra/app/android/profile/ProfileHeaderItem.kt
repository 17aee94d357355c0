/*
 * Header row of the profile list; name, savings, email and dates are copied from the user profile
 * when it is constructed.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.business.persistence.account.UserProfileEntity

import java.util.Date

class ProfileHeaderItem(
        val userProfile: UserProfileEntity
) : ProfileItem {

    val name: String = userProfile.firstName + " " + userProfile.lastName
    val amountSaved: Float = userProfile.amountSaved
    val email: String = userProfile.email
    val dayOfBirth: Date? = userProfile.dayOfBirth
    val babyweltExpiryDate: Date? = userProfile.babyweltExpiryDate
    /**
     * The zip code is kept only when the billing address list exists and is empty; a null list
     * gives null.
     */
    val billingZipCode: String? = if (userProfile.billingAddresses?.isEmpty() == true) userProfile.zipCode else null

    override fun getViewType(): Int = 1

}
