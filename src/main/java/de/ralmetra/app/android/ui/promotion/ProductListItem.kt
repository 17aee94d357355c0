package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.models.shopping.ShoppingListPosition
import de.ralmetra.app.android.ui.shared.RatingModel

/**
 * One row of a product list or slider. The members are the ones the row holders read and
 * MoreProductsListItem overrides.
 */
interface ProductListItem {
    val productId: String
    val shoppingListPosition: ShoppingListPosition
    val ratingModel: RatingModel?
    val isProduct: Boolean
    val title: String
    val viewType: Int
    val promotionType: PromotionType
    val isInShoppingList: Boolean
    val isAvailable: Boolean
    val isHighlighted: Boolean
    val price: String?

    fun withInShoppingList(isInShoppingList: Boolean): ProductListItem

    // Read by the row holders only; an item without them shows none.
    val isSuperSparTipp: Boolean get() = false
    val validity: String? get() = null
    val isInCatalog: Boolean get() = false
    val salePrice: String? get() = null
}
