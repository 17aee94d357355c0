/*
 * Maps an optional user profile to a RegistrationInfo holding the first-launch flag and whether
 * AccountManager reports that the profile needs completion.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.models.account.UserProfile
import java.util.Optional

class RegistrationInfoMapper(
    private val isFirstLaunch: Boolean,
) : (Optional<UserProfile>) -> RegistrationInfo {
    override fun invoke(t: Optional<UserProfile>): RegistrationInfo {
        return RegistrationInfo(
            isFirstLaunch,
            AccountManager.needsProfileCompletion(t),
        )
    }
}
