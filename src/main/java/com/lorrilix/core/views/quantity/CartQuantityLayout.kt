/*
 * Exposes a view whose shown quantity and cart limit callers can set.
 */
package com.lorrilix.core.views.quantity

import android.view.View

import com.lorrilix.core.cart.CartLimit

interface CartQuantityLayout {
    val view: View

    fun setQuantity(quantity: Int, animated: Boolean)
    var cartLimit: CartLimit
}
