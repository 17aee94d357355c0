/*
 * Holds the assignable factory ScanView uses for info views; it starts out as a
 * DefaultScannerInfoViewFactory.
 */
package com.lorrilix.util.scanner

import com.lorrilix.util.util.mutableLazy

object ScannerInfoViewFactoryProvider {
    @JvmStatic
    var factory: ScannerInfoViewFactory by mutableLazy { DefaultScannerInfoViewFactory() }
}
