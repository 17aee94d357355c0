/*
 * Unwraps the profile Optional; get() throws on an empty one, so PresentOptionalFilter runs before
 * it in the profile stream.
 */
package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.models.account.UserProfile
import java.util.Optional

internal object OptionalProfileMapper : (Optional<UserProfile>) -> UserProfile {
    override fun invoke(optional: Optional<UserProfile>) = optional.get()
}
