/*
 * Factory contract that builds inserters for placing the scanner, scan overlay, full-screen and
 * no-barcode-search views into a given container. The overlay inserter also receives the cart
 * button, and the no-barcode-search inserter may be null.
 */
package com.lorrilix.core.scanning

import android.view.ViewGroup
import com.lorrilix.core.cart.CartButton
import com.lorrilix.core.main.NoBarcodeSearchInserter
import com.lorrilix.core.main.ScanOverlayInserter
import com.lorrilix.core.main.ViewInserter

interface ScanAndGoViewInsertionManager {
    fun createScannerViewInserter(containerLayout: ViewGroup): ScanController.ScannerViewInserter
    fun createScanOverlayInserter(containerLayout: ViewGroup, cartButton: CartButton): ScanOverlayInserter
    fun createFullScreenViewInserter(containerLayout: ViewGroup): ViewInserter
    fun createNoBarcodeSearchInserter(containerLayout: ViewGroup): NoBarcodeSearchInserter?
}
