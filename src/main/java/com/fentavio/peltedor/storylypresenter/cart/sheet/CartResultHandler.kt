/*
 * Receives an updated cart and schedules a CartUpdateTask through the cart list view, passing
 * along the cart, the sheet and the completion callback.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.storylypresenter.cart.list.CartListView
import app.ui.clicks.CartUpdateTask

internal class CartResultHandler(
    private val cartListView: CartListView,
    private val sheet: CartBottomSheet,
    private val onComplete: () -> Unit
) : Function1<STRCart, Unit> {
    override fun invoke(cart: STRCart) {
        // The update is deferred through post, not run inside the callback, and onComplete is
        // handed to the task instead of being called here.
        cartListView.post(
            CartUpdateTask(
                cart,
                sheet,
                onComplete
            )
        )
    }
}
