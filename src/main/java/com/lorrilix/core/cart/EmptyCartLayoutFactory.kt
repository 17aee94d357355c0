/*
 * Creates an empty-cart layout for a context.
 */
package com.lorrilix.core.cart

import android.content.Context

interface EmptyCartLayoutFactory {

    fun createEmptyCartLayout(context: Context): EmptyCartLayout
}
