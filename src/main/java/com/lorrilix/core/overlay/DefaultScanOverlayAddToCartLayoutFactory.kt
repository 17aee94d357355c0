/*
 * Builds a new DefaultAddToCartProductLayout for the given context on each call, returned as the
 * general AddToCartProductLayout type.
 */
package com.lorrilix.core.overlay

import android.content.Context
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.DefaultAddToCartProductLayout

class DefaultScanOverlayAddToCartLayoutFactory : ScanOverlayAddToCartLayoutFactory {

    override fun createScanOverlayAddToCartLayout(context: Context): AddToCartProductLayout {
        return DefaultAddToCartProductLayout(context)
    }
}
