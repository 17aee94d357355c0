/*
 * Idle state waiting for a code to be chosen: a code detected inside the focus area, or a code
 * that gains focus, is handed to the callback, which picks the next state. Entering shows the
 * ready text, while exit, preview updates and focus loss change nothing.
 */
package com.lorrilix.util.scanner.statemachine.states

import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState

internal class ReadyForScanState(private val scanView: ScanView,
                                 private val focusCallback: CodeFocusCallback) : ScannerState {

    interface CodeFocusCallback {
        fun onCodeFocus(code: DecoderScanInfo)
    }

    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {
         if (isInFocusArea) {
            focusCallback.onCodeFocus(scanInfo)
        }
    }

    override fun onEnterState() {
        scanView.setScanInfoText(ScanView.ScanInfoText.READY)
    }

    override fun onExitState() {}

    override fun onPreviewUpdate(previewItem: ScanPreview) {}

    override fun onGainFocus(scanInfo: DecoderScanInfo) {
        focusCallback.onCodeFocus(scanInfo)
    }

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {
        // do nothing
    }
}
