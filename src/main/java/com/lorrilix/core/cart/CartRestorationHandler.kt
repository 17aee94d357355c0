/*
 * Base for asking before a persisted cart is restored; the params carry the cart plus the restore
 * and discard actions.
 */
package com.lorrilix.core.cart

abstract class CartRestorationHandler {

    data class CartRestorationConfirmationRequestParams(
            val persistedCart: PersistedCart,
            val onRestore: Runnable,
            val onDiscard: Runnable
    )

    abstract fun showCartRestorationConfirmation(params: CartRestorationConfirmationRequestParams)
}
