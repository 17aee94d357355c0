/*
 * Builds the product row layout used for a cart item from a Context.
 */
package com.lorrilix.core.cart

import android.content.Context
import com.lorrilix.core.views.list_items.AddToCartProductLayout

interface CartItemLayoutFactory {
    fun createCartItemLayout(context: Context): AddToCartProductLayout
}
