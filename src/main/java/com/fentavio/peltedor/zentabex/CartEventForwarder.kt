/*
 * Routes a story event to the presenter view's product listener: product added, updated or removed
 * events go to zentaBexUpdateCartEvent with the cart, item and callbacks, and every other event
 * goes to zentaBexEvent. Both branches convert the event with toAnalyticsEvent, and nothing is
 * sent when productListener is null.
 */
package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.toAnalyticsEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem

private class CartEventForwarder(
    private val receiver: PeltedorZentaBexPresenterView
) : Function5<PeltedorEvent, ((STRCart?) -> Unit)?, ((STRCart?) -> Unit)?, STRCart?, STRCartItem?, Unit> {
    override fun invoke(
        event: PeltedorEvent,
        function: ((STRCart?) -> Unit)?,
        function1: ((STRCart?) -> Unit)?,
        cart: STRCart?,
        item: STRCartItem?
    ) {
        when (event) {
            PeltedorEvent.StoryProductUpdated,
            PeltedorEvent.StoryProductAdded,
            PeltedorEvent.StoryProductRemoved -> {
                Unit.run {
                    // The first callback is wrapped in CartUpdateHandler, so a changed cart
                    // reaches the receiver before that callback runs; the second is passed on
                    // unchanged as the error handler.
                    receiver.productListener?.zentaBexUpdateCartEvent(
                        peltedorZentaBexView = receiver,
                        event = event.toAnalyticsEvent(),
                        cart = cart,
                        cartItem = item,
                        onCartChanged = CartUpdateHandler(receiver, function),
                        errorHandler = function1
                    )
                }
            }

            else -> Unit.run {
                receiver.productListener?.zentaBexEvent(
                    peltedorZentaBexView = receiver,
                    event = event.toAnalyticsEvent()
                )
            }
        }
    }
}
