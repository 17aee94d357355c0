/*
 * Carries a user profile together with a flag telling whether a birthday upload succeeded.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.business.persistence.account.UserProfileEntity

class BirthdayUploadedEvent(val userProfile: UserProfileEntity, private val successful: Boolean) {

    val isSuccessful: Boolean
        get() = successful

}
