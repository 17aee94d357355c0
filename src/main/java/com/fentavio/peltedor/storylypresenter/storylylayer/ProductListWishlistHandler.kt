/*
 * Adapts LayerPresenter to the product list's wishlist callback type. It holds only the presenter,
 * so one instance can serve any number of wishlist requests.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult

/** Passes a wishlist change of the product list to the presenter's onWishlistUpdate. */
internal class ProductListWishlistHandler(
    private val presenter: LayerPresenter
) : (PeltedorEvent, STRProductItem, (STRProductItem) -> Unit, (STRWishlistEventResult) -> Unit) -> Unit {
    override fun invoke(
        event: PeltedorEvent,
        product: STRProductItem,
        onConfirm: (STRProductItem) -> Unit,
        onResult: (STRWishlistEventResult) -> Unit
    ) {
        // onWishlistUpdate is read on each call. With none set, nothing runs and neither onConfirm
        // nor onResult is ever called.
        presenter.onWishlistUpdate?.invoke(event, product, onConfirm, onResult)
    }
}
