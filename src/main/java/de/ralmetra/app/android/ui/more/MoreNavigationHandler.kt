/*
 * Navigates from the more screen's ComposeView, reading its argument according to caseIndex. Case
 * 0 expects an OpenScreenReminder and opens the profile with the reminder attached. Any other
 * value expects ready-made NavDirections.
 */
package de.ralmetra.app.android.ui.more

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.OptionalOpenScreenReminder
import de.ralmetra.app.android.ui.shared.navController
import de.ralmetra.app.android.ui.shared.navigateSafely

internal class MoreNavigationHandler(
    private val composeView: ComposeView,
    private val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (caseIndex) {
            0 -> {
                // Neither cast is checked against caseIndex, so a null argument or one of the
                // wrong type makes the cast throw.
                val reminder = argument as OpenScreenReminder
                composeView.navController().navigateSafely(
                    MainNavDirections.toProfile()
                        .setOptionalOpenScreenReminder(OptionalOpenScreenReminder(reminder)),
                )
            }
            else -> {
                composeView.findNavController().navigateSafely(argument as NavDirections)
            }
        }
    }
}
