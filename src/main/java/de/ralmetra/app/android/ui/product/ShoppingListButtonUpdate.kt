/*
 * Stores an overview with the add and remove callbacks, and renders ShoppingListButton with them
 * when invoked.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.ProductOverview

internal class ShoppingListButtonUpdate(
    private val overview: ProductOverview,
    private val onRemove: (ProductOverview) -> Unit,
    private val onAdd: (ProductOverview) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // onRemove maps to onRemoveFromShoppingList and onAdd maps to onAddToShoppingList, the
        // same pairing that ShoppingListButtonClick uses.
        ShoppingListButton(overview = overview, onRemoveFromShoppingList = onRemove, onAddToShoppingList = onAdd)
    }
}
