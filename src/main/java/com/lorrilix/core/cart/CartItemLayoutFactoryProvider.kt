/*
 * Holds a reassignable global cart item layout factory, initially a DefaultCartItemLayoutFactory.
 */
package com.lorrilix.core.cart

object CartItemLayoutFactoryProvider {
    @JvmStatic
    var factory: CartItemLayoutFactory = DefaultCartItemLayoutFactory()
}
