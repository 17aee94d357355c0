/*
 * Builds the info view that ScanView shows for a given info view type.
 */
package com.lorrilix.util.scanner

import android.content.Context

interface ScannerInfoViewFactory {
    fun createScannerInfoView(context: Context, type: ScannerInfoViewType): ScannerInfoView
}
