/*
 * Looks up the NavController for this toolbar, which throws if none is found, and lets the
 * configurator set it up; by default that is Full with search.
 */
package de.ralmetra.app.android.ui.shared

import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController

fun Toolbar.configureToolbar(
    configurator: DefaultMenuConfigurator = DefaultMenuConfigurator.createFull()
) {
    val navController = findNavController()
    configurator.configure(this, navController)
}
