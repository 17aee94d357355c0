/*
 * Pairs a required search-view inserter with an optional button inserter that defaults to null.
 */
package com.lorrilix.core.main

import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController

class NoBarcodeInserter(
    val noBarcodeSearchViewInserter: NoBarcodeSearchController.NoBarcodeSearchViewInserter,
    val noBarcodeButtonInserter: ViewInserter? = null,
)
