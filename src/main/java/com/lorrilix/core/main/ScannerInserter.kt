/*
 * Pairs the scanner view inserter with the overlay inserter that handles product item views.
 */
package com.lorrilix.core.main

import com.lorrilix.core.scanning.ScanController

internal class ScannerInserter(
    val scannerViewInserter: ScanController.ScannerViewInserter,
    val scanOverlayInserter: ScanOverlayInserter
)
