/*
 * Turns two arguments into a page event, with the branch chosen by kind at construction. Kinds 0
 * and 1 cast p1 to an id String and p2 to a TrackingContext, then hand both with the provider's
 * NavController to MainNavigationController. Kind 2 builds variant-selection directions and
 * navigates with navigateSafely. Any other kind acts as a composable body, where p1 is the
 * Composer, p2 the changed bitmask, and the provider itself becomes the navigation icon's
 * callback.
 */
package de.ralmetra.app.android.ui.page

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.designsystem.core.molecule.RsmAppBarDefaults
import de.ralmetra.tracking.models.TrackingContext

/**
 * Function adapter for page event callbacks (id navigation with tracking context, variant selection,
 * app bar navigation icon)
 */
@Suppress("UNCHECKED_CAST")
class PageEventHandler(
    val kind: Int,
    val controllerProvider: () -> Any?
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Campaign navigation
        0 -> {
            val campaignId = p1 as String
            val trackingContext = p2 as TrackingContext
            MainNavigationController.navigateToCampaign(
                controllerProvider() as NavController,
                campaignId,
                trackingContext
            )
            Unit
        }
        // Need navigation
        1 -> {
            val needId = p1 as String
            val trackingContext = p2 as TrackingContext
            MainNavigationController.navigateToNeed(
                controllerProvider() as NavController,
                needId,
                trackingContext
            )
            Unit
        }
        // VariantSelect navigation
        2 -> {
            // The cast is to the nullable type, so a null p1 passes through to the directions.
            val variantId = p1 as VariantModel?
            val variants = p2 as List<VariantModel>
            // The variant list is copied into an array because the directions factory takes an
            // array.
            val selection = MainNavDirections.toProductVariantSelection(
                variants.toTypedArray(),
                variantId
            )
            (controllerProvider() as NavController).navigateSafely(selection)
            Unit
        }
        // AppBar
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // With changed = 2, (2 and 3) == 2, so the first argument is false and the composer
            // may skip. With changed = 0 it is true and the icon is emitted.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // The provider is cast to () -> Unit and used as the click callback, so whatever
                // it returns is dropped.
                RsmAppBarDefaults.NavigationIcon(
                    48,
                    composer,
                    controllerProvider as () -> Unit
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
