package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.managers.product.STRCart

/**
 * Callback for an optional cart; invoking it throws NullPointerException, even for null.
 */
private class CartPlaceholderHandler : Function1<STRCart?, Unit> {
    override fun invoke(cart: STRCart?) {
        throw NullPointerException()
    }
}
