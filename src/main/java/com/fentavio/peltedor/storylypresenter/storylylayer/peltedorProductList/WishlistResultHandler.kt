/*
 * Receives a wishlist event result and posts a task to the list view's message queue, built from
 * the view, the product, the listener and the result.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

internal class WishlistResultHandler(private val view: ProductListView, private val product: STRProductItem, private val listener: ProductEventListener) : (STRWishlistEventResult) -> Unit {
    override fun invoke(result: STRWishlistEventResult) {
        // Handles the wishlist result on the view's thread
        view.post(com.fentavio.peltedor.exoplayer2.core.source.e(view, product, listener, result, 6))
    }
}
