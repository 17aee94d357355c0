/*
 * Click listener that maps a fixed mode number to a navigation target. It resolves the
 * NavController from the clicked view itself, so it works for any view inside a navigation host.
 * Most targets go through navigateSafely, using either a generated direction or an action-only
 * direction built from an action id; NAVIGATE_UP pops the back stack instead.
 */
package de.ralmetra.app.android.ui.lottery.claim

import android.view.View

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController


import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.navigateSafely

/**
 * These mode values are passed to the constructor. The names are private to this file, so callers
 * elsewhere pass the raw numbers, as the claim fragment does with 0.
 */
private const val NEXT_TO_LOTTERY_SCREEN = 0
private const val TO_LOTTERY_SCREEN = 1
private const val TO_COUPONS_SCREEN = 2
private const val TO_SHOPPING_LIST_SCREEN = 3
private const val TO_ADDRESSES_SCREEN = 4
private const val NAVIGATE_UP = 5
private const val TO_PRODUCT_FAVORITES = 6
private const val TO_CONTACTS_SCREEN = 7
private const val TO_INSURANCE = 8
private const val TO_CUSTOMER_CLUBS_SCREEN = 9
private const val TO_EXCLUSIVE_DEALS = 10

class NavigationClickListener(private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            NEXT_TO_LOTTERY_SCREEN -> {}
            // Navigates by destination id rather than by an action.
            TO_LOTTERY_SCREEN -> view.findNavController().navigateSafely(R.id.navigation_lottery)
            TO_COUPONS_SCREEN -> view.findNavController().navigateSafely(MainNavDirections.toCoupons())
            TO_SHOPPING_LIST_SCREEN -> view.findNavController().navigateSafely(MainNavDirections.toShoppingList())
            TO_ADDRESSES_SCREEN -> view.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.toAddresses))
            NAVIGATE_UP -> view.findNavController().navigateUp()
            TO_PRODUCT_FAVORITES -> view.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.toProductFavorites))
            TO_CONTACTS_SCREEN -> {}
            // The insurance page was opened by a stories-SDK class under a compiled name that this
            // tree does not hold; nothing creates this mode.
            TO_INSURANCE -> {}
            TO_CUSTOMER_CLUBS_SCREEN -> {}
            TO_EXCLUSIVE_DEALS -> {}
        }
    }

    private fun handleView(view: View) {}

}
