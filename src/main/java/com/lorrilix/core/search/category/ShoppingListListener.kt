/*
 * Callbacks for adding, removing or opening details of one product search result.
 */
package com.lorrilix.core.search.category

import com.lorrilix.core.networking.search.response.results.ProductSearchResult

interface ShoppingListListener {
    fun onAddToShoppingList(item: ProductSearchResult)
    fun onRemoveFromShoppingList(item: ProductSearchResult)
    fun onShowItemDetails(item: ProductSearchResult)
}
