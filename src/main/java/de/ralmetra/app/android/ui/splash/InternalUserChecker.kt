/*
 * Sets the "isInternalUser" tracking attribute from a user profile; kind 0 unwraps an Optional
 * and, only when a profile is present, runs the check through a new kind-1 instance.
 */
package de.ralmetra.app.android.ui.splash

import de.ralmetra.app.android.models.account.UserProfile
import de.ralmetra.app.android.models.account.isAccountTypeP
import java.util.Optional

internal class InternalUserChecker(
    private val viewModel: SplashScreenViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any kind other than 0 expects a bare UserProfile, and the flag is false unless
        // isAccountTypeP holds and the lowercased email contains "@staff.example".
        when (kind) {
            0 -> (p1 as Optional<UserProfile>).ifPresent(InternalUserChecker(viewModel, 1)::invoke)
            else -> viewModel.tracking.setUserAttribute(
                "isInternalUser",
                (p1 as UserProfile)
                    .takeIf(UserProfile::isAccountTypeP)
                    ?.email
                    ?.lowercase()
                    ?.contains("@staff.example") ?: false,
            )
        }
    }
}
