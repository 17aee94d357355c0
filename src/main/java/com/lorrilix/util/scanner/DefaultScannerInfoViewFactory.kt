/*
 * Implements ScannerInfoViewFactory with DefaultScannerInfoView, passing only the type by name so
 * the other constructor arguments keep their defaults.
 */
package com.lorrilix.util.scanner

import android.content.Context

class DefaultScannerInfoViewFactory : ScannerInfoViewFactory {

    override fun createScannerInfoView(context: Context,
                                       type: ScannerInfoViewType): DefaultScannerInfoView {
        return DefaultScannerInfoView(context, type = type)
    }
}
