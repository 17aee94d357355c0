/*
 * Pairs the callback that places the no-barcode search view with an optional inserter for its
 * button.
 */
package com.lorrilix.core.main

import com.lorrilix.core.search.no_barcode.NoBarcodeSearchController

class NoBarcodeSearchInserter(
    val noBarcodeSearchViewInserter: NoBarcodeSearchController.NoBarcodeSearchViewInserter,
    val noBarcodeButtonInserter: ViewInserter? = null)
