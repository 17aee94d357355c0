/*
 * Adapts the view's onZentaBexProductEvent into a function type. It forwards a product analytics
 * event with its optional callbacks, cart and cart item unchanged.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class ZentaBexProductEventFunction(
    private val view: STRZentaBexView,
) : (PeltedorEvent, ((Any?) -> Unit)?, ((Any?) -> Unit)?, STRCart?, STRCartItem?) -> Unit {
    override fun invoke(
        peltedorEvent: PeltedorEvent,
        checkoutReady: ((Any?) -> Unit)?,
        placeOrder: ((Any?) -> Unit)?,
        strCart: STRCart?,
        strCartItem: STRCartItem?
    ) {
        // The argument order is kept, so both callbacks come before the cart and the cart item.
        view.onZentaBexProductEvent(peltedorEvent, checkoutReady, placeOrder, strCart, strCartItem)
    }
}
