/*
 * Holds the process-wide footer factory, which defaults to DefaultCartFooterLayoutFactory and can
 * be replaced by assignment.
 */
package com.lorrilix.core.cart.footer

import com.lorrilix.util.util.mutableLazy

class CartFooterLayoutFactoryProvider {

    companion object {
        @JvmStatic
        var factory: CartFooterLayoutFactory by mutableLazy {
            DefaultCartFooterLayoutFactory()
        }
    }
}
