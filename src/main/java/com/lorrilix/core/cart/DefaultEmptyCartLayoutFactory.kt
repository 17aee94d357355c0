/*
 * Creates the default empty-cart layout for the given context.
 */
package com.lorrilix.core.cart

import android.content.Context

class DefaultEmptyCartLayoutFactory : EmptyCartLayoutFactory {

    override fun createEmptyCartLayout(context: Context): DefaultEmptyCartLayout {
        return DefaultEmptyCartLayout(context)
    }
}
