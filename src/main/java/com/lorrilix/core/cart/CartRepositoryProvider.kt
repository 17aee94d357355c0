/*
 * Shared, reassignable cart repository, delegated to mutableLazy with a new CartRepository as
 * initializer.
 */
package com.lorrilix.core.cart

import com.lorrilix.util.util.mutableLazy

internal object CartRepositoryProvider {

    @JvmStatic
    var repository: CartRepository by mutableLazy { CartRepository() }
}
