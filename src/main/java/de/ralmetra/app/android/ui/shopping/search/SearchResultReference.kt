/*
 * Value that pairs an optional product position with an isOnShoppingList flag; data class equality
 * compares both fields.
 */
package de.ralmetra.app.android.ui.shopping.search

import de.ralmetra.app.android.models.shopping.ShoppingList

data class SearchResultReference(
    val productPositionInfo: ShoppingList.ProductPositionInfo?,
    val isOnShoppingList: Boolean,
)
