/*
 * Supplies the default add-to-cart product layout, built from the given context, as the layout for
 * a cart item.
 */
package com.lorrilix.core.cart

import android.content.Context
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.DefaultAddToCartProductLayout

class DefaultCartItemLayoutFactory : CartItemLayoutFactory {
    override fun createCartItemLayout(context: Context): AddToCartProductLayout {
        return DefaultAddToCartProductLayout(context)
    }
}
