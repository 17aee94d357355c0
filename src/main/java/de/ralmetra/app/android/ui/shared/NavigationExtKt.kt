@file:JvmName("NavigationExtKt")

package de.ralmetra.app.android.ui.shared

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import de.ralmetra.logging.MonitorEvents
import timber.log.Timber

/**
 * Goes through navigateSafely, so a failed navigation is logged and reported instead of thrown,
 * and its result is dropped.
 */
fun NavController.navigate(
    directions: NavDirections,
    navOptions: NavOptions? = null
) {
    navigateSafely(directions.actionId, directions.arguments, navOptions)
}

/**
 * Runs [directions] through navigateSafely: a failed navigation is logged and gives false.
 */
fun NavController.navigateSafely(
    directions: NavDirections,
    navOptions: NavOptions? = null
): Boolean = navigateSafely(directions.actionId, directions.arguments, navOptions)

/**
 * Executes the navigation while preventing crashes.
 *
 * @param [resId] Action ID to use for determining the destination
 * @param [args] Arguments to pass to the destination
 * @param [navOptions] Special options for this navigation operation
 *
 * @return true if the navigation was successful, false if it can not be performed
 */
fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null
): Boolean {
    // Catches Throwable, so errors are caught as well as exceptions; callers see a failure only as
    // false.
    try {
        navigate(resId, args, navOptions)
        return true
    } catch (ex: Throwable) {
        Timber.d("navigation error for action " + resId)
        MonitorEvents.reportNavigationError(resId, ex)
        return false
    }
}

/**
 * The NavController of the navigation host this view is in.
 */
fun android.view.View.navController(): NavController = androidx.navigation.Navigation.findNavController(this)
