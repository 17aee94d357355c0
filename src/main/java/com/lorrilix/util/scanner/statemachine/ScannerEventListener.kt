/*
 * Receives scanner events, each carrying the decoded scan info: code detection with a focus-area
 * flag, focus gain and loss, and preview updates.
 */
package com.lorrilix.util.scanner.statemachine

import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview

interface ScannerEventListener {
    fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean)
    fun onGainFocus(scanInfo: DecoderScanInfo)
    fun onLoseFocus(scanInfo: DecoderScanInfo)
    fun onPreviewUpdate(previewItem: ScanPreview)
}
