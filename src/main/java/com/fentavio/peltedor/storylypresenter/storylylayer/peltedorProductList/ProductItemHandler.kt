/*
 * Receives an updated product item and posts a task to the list view's message queue, built from
 * the view, both product items and the listener.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList

import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductItemHandler(private val view: ProductListView, private val product: STRProductItem, private val listener: ProductEventListener) : (STRProductItem) -> Unit {
    override fun invoke(item: STRProductItem) {
        // Handles the updated product on the view's thread
        view.post(com.fentavio.peltedor.exoplayer2.core.source.e(view, product, item, listener, 7))
    }
}
