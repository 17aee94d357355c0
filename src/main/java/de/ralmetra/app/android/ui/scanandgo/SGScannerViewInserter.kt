package de.ralmetra.app.android.ui.scanandgo

import android.view.ViewGroup
import com.lorrilix.core.scanning.ScanController
import com.lorrilix.core.scanning.ScannerView

/**
 * Puts the scanner view at index 0 of SGMainActivity's root, so it stays beneath the header,
 * the cart button and the shopping list sheet.
 */
class SGScannerViewInserter(private val activity: SGMainActivity) : ScanController.ScannerViewInserter {

    override fun addScannerView(view: ScannerView) {
        activity.rootView.addView(
            view,
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }
}
