/*
 * Sets up the shared toolbar in two variants. Full inflates the menu with search and handles its
 * clicks itself, while NoSearch inflates a menu without search and hands clicks to a
 * ShoppingListMenuListener. Both replace the navigation icon with the cart and open the cart when
 * it is tapped. Every navigation target comes from Directions, which stamps a tracking event name
 * onto the arguments before they are navigated to.
 */
package de.ralmetra.app.android.ui.shared

import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import de.ralmetra.app.android.MainNavDirections.ToCart
import de.ralmetra.app.android.MainNavDirections.ToSearch
import de.ralmetra.app.android.MainNavDirections.ToShoppingList
import de.ralmetra.app.android.R

/**
 * Sealed, so Full and NoSearch are the only variants.
 */
sealed interface DefaultMenuConfigurator {

    fun configure(toolbar: Toolbar, navController: NavController)

    /**
     * customizer may adjust the search directions before navigation; null means no adjustment.
     */
    class Configuration(
        val customizer: ((ToSearch) -> Unit)?
    )

    data class Full(val config: Configuration) : DefaultMenuConfigurator {

        override fun configure(toolbar: Toolbar, navController: NavController) {
            toolbar.inflateMenu(R.menu.menu_toolbar)
            // The listener's Boolean result tells the toolbar whether the click was consumed.
            toolbar.setOnMenuItemClickListener(
                Toolbar.OnMenuItemClickListener { menuItem: MenuItem ->
                    trackActionAndNavigateFromMenuItemId(
                        menuItem.itemId,
                        navController
                    )
                }
            )
            toolbar.setCartNavigationIcon()
            toolbar.setNavigationOnClickListener {
                val directions = Directions.toCart()
                navController.navigate(
                    directions
                )
            }
        }

        // Returns true only for the search item, after navigating; any other id yields false, so
        // the click is left unhandled.
        private fun trackActionAndNavigateFromMenuItemId(
            @IdRes itemId: Int,
            navController: NavController
        ) = when (itemId) {
            R.id.action_search -> {
                navController.navigate(
                    Directions.toSearch(config.customizer)
                )
                true
            }

            else -> false
        }
    }

    data class NoSearch(val config: Configuration) : DefaultMenuConfigurator {
        override fun configure(toolbar: Toolbar, navController: NavController) {
            toolbar.inflateMenu(R.menu.menu_toolbar_without_search)
            toolbar.setOnMenuItemClickListener(
                ShoppingListMenuListener(
                    navController,
                    this
                )
            )
            toolbar.setCartNavigationIcon()
            toolbar.setNavigationOnClickListener {
                navController.navigate(
                    Directions.toCart()
                )
            }
        }
    }

    companion object {
        fun createFull(
            toSearchCustomizer: ((ToSearch) -> Unit)? = null
        ) = Full(
            config = Configuration(
                customizer = toSearchCustomizer
            )
        )

        /**
         * This menu has no search item, so no customizer is kept.
         */
        fun createNoSearch() = NoSearch(
            config = Configuration(
                customizer = null
            )
        )
    }

    /**
     * Each direction gets a fixed tracking event name right after it is created.
     */
    object Directions {
        fun toSearch(customizer: ((ToSearch) -> Unit)?): ToSearch {
            val directions = ToSearch()
            directions.setTrackingNavArgCustomEvent("header_searchOpened")
            // The customizer runs after the event name is set, so it sees the finished directions
            // and can change them.
            customizer?.invoke(directions)
            return directions
        }

        fun toCart(): ToCart {
            val directions = ToCart()
            directions.setTrackingNavArgCustomEvent("header_cartOpened")
            return directions
        }

        fun toShoppingList(): ToShoppingList {
            val directions = ToShoppingList()
            directions.setTrackingNavArgCustomEvent("header_shoppingListOpened")
            return directions
        }
    }
}

/** The navigation icon these toolbars show is the cart's, which its tap opens (the shared toolbar's default is a back arrow). */
private fun Toolbar.setCartNavigationIcon() {
    setNavigationIcon(R.drawable.b2_basket)
    setNavigationContentDescription(R.string.cart)
}
