/*
 * An info view shown over the scanner: its root view and the button whose clicks ScanView
 * forwards.
 */
package com.lorrilix.util.scanner

import android.view.View

interface ScannerInfoView {
    val view: View
    val actionButton: View
}
