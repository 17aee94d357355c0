/*
 * Holds a settable factory whose mutableLazy initializer supplies a
 * DefaultScanOverlayAddToCartLayoutFactory.
 */
package com.lorrilix.core.overlay

import com.lorrilix.util.util.mutableLazy

object ScanOverlayAddToCartLayoutFactoryProvider {
    @JvmStatic
    var factory: ScanOverlayAddToCartLayoutFactory by mutableLazy { DefaultScanOverlayAddToCartLayoutFactory() }
}
