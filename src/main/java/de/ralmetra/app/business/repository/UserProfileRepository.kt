/*
 * Exposes the user profile as a StateFlow whose value may be null.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.account.UserProfile
import kotlinx.coroutines.flow.StateFlow

interface UserProfileRepository {

    val userProfile: StateFlow<UserProfile?>

}
