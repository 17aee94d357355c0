/*
 * Toggles whether a product is on the shopping list. Invoking it reads isOnShoppingList from the
 * stored overview and calls exactly one of the two callbacks.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview

internal class ShoppingListButtonClick(
    private val overview: ProductOverview,
    private val onRemove: (ProductOverview) -> Unit,
    private val onAdd: (ProductOverview) -> Unit
) {
    operator fun invoke() {
        // A true value routes to onRemove and a false value routes to onAdd.
        if (overview.isOnShoppingList) {
            onRemove(overview)
        } else {
            onAdd(overview)
        }
    }
}
