/*
 * Contract for opening product details. allowProductDetailsPresentation says whether a given
 * context may show them, and createIntent builds the intent, which may be null.
 */
package com.lorrilix.core.product

import android.content.Context
import android.content.Intent
import com.lorrilix.core.cart.CartItem
import com.lorrilix.util.scanner.ScannedCode

interface ProductIntentFactory {
    fun createIntent(
        context: Context,
        productId: String,
        source: CartItem.Source,
        presentationContext: ProductDetailsPresentationContext,
        scannedCode: ScannedCode?
    ): Intent?
    fun allowProductDetailsPresentation(presentationContext: ProductDetailsPresentationContext): Boolean
}
