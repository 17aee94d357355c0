/*
 * Holds the empty-cart layout factory, which can be replaced and starts as the default one.
 */
package com.lorrilix.core.cart

object EmptyCartLayoutFactoryProvider {

    /**
     * JvmStatic gives Java callers a static getter and setter.
     */
    @JvmStatic
    var factory: EmptyCartLayoutFactory = DefaultEmptyCartLayoutFactory()
}
