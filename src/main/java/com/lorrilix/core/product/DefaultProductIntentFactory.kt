/*
 * Default factory that permits product details in every presentation context and delegates intent
 * creation to ProductActivity, passing the product id, cart source and scanned code.
 */
package com.lorrilix.core.product

import android.content.Context
import android.content.Intent
import com.lorrilix.core.cart.CartItem
import com.lorrilix.util.scanner.ScannedCode

class DefaultProductIntentFactory : ProductIntentFactory {
    override fun createIntent(
        context: Context,
        productId: String,
        source: CartItem.Source,
        presentationContext: ProductDetailsPresentationContext,
        scannedCode: ScannedCode?
    ): Intent? {
        // presentationContext is not used here, so every context yields the same activity intent.
        return ProductActivity.createIntent(context, productId, source, scannedCode)
    }

    override fun allowProductDetailsPresentation(presentationContext: ProductDetailsPresentationContext): Boolean {
        return true
    }
}
