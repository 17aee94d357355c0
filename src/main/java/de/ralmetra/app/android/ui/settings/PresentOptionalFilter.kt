/*
 * Keeps only profile Optionals that hold a value, so an empty stored profile never reaches
 * OptionalProfileMapper.
 */
package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.models.account.UserProfile
import java.util.Optional

internal object PresentOptionalFilter : (Optional<UserProfile>) -> Boolean {
    override fun invoke(optional: Optional<UserProfile>) = optional.isPresent
}
