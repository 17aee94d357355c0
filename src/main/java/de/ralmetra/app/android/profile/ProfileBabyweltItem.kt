/*
 * List row that carries the user profile for the Babywelt status; view type 5.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.business.persistence.account.UserProfileEntity

class ProfileBabyweltItem(
        val userProfile: UserProfileEntity
) : ProfileItem {

    override fun getViewType(): Int = 5

}
