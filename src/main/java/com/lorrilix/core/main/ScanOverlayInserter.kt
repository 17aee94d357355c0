/*
 * Callbacks that add and remove product item views in the scan overlay.
 */
package com.lorrilix.core.main

import android.view.View

interface ScanOverlayInserter {

    fun addProductItemView(item: View)

    fun removeProductItemView(item: View)
}
