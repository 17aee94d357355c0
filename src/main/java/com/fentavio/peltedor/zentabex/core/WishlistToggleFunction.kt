/*
 * Records a wishlist toggle in the data manager by the item's current flag, then hands the item to
 * the optional callback.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class WishlistToggleFunction(
    private val view: STRZentaBexView,
    private val toggleWishlistCallback: ((favorite: STRProductItem?) -> Unit)?,
) : (STRProductItem?) -> Unit {
    override fun invoke(item: STRProductItem?) {
        // A null item, or a null or false flag, counts as not wishlisted.
        val isFavorite = item?.wishlist == true
        if (isFavorite) {
            view.reelsDataManager.onWishlisted(item)
        } else {
            view.reelsDataManager.onNotWishlisted(item)
        }
        toggleWishlistCallback?.invoke(item)
    }
}
