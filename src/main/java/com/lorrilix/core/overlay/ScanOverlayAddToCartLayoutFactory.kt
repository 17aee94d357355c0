/*
 * Creates an AddToCartProductLayout for a Context; each implementation chooses the concrete
 * layout.
 */
package com.lorrilix.core.overlay

import android.content.Context
import com.lorrilix.core.views.list_items.AddToCartProductLayout

interface ScanOverlayAddToCartLayoutFactory {
    fun createScanOverlayAddToCartLayout(context: Context): AddToCartProductLayout
}
