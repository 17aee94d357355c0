/*
 * Singleton ProductIntentFactory that turns product details off everywhere: it refuses
 * presentation for every context and never builds an intent.
 */
package com.lorrilix.core.product

import android.content.Context
import android.content.Intent
import com.lorrilix.core.cart.CartItem
import com.lorrilix.util.scanner.ScannedCode

object DoNotPresentProductDetailsFactory : ProductIntentFactory {

    override fun allowProductDetailsPresentation(presentationContext: ProductDetailsPresentationContext): Boolean {
        return false
    }

    override fun createIntent(
        context: Context,
        productId: String,
        source: CartItem.Source,
        presentationContext: ProductDetailsPresentationContext,
        scannedCode: ScannedCode?
    ): Intent? {
        // Returns null whatever the arguments, matching the false answer from
        // allowProductDetailsPresentation.
        return null
    }
}
