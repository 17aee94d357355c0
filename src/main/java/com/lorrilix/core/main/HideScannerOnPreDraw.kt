/*
 * Runnable that hides the given scanner view through GoneAnimation, so the scanner disappears
 * without a visible transition.
 */
package com.lorrilix.core.main

import android.view.View
import com.lorrilix.core.scanning.ScannerView

class HideScannerOnPreDraw(
        private val preDrawView: View,
        private val scannerView: ScannerView
) : Runnable {

    override fun run() {
        scannerView.hide(GoneAnimation)
    }
}
