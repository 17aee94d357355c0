/*
 * Applies a cart change: a non-null cart is stored on the presenter view first, then the optional
 * callback receives the cart, null included.
 */
package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.managers.product.STRCart

private class CartUpdateHandler(
    private val presenterView: PeltedorZentaBexPresenterView,
    private val onCartChanged: ((STRCart?) -> Unit)?
) : Function1<STRCart?, Unit> {
    override fun invoke(cart: STRCart?) {
        cart?.let { presenterView.updateCart(cart = it) }
        onCartChanged?.invoke(cart)
    }
}
