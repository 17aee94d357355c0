/*
 * Animates a detected barcode into the scan preview container, then hands over to the next step.
 * When the grab animation ends, it uses the newest preview item from onPreviewUpdate if that
 * item's image is loaded, and otherwise the item given at construction. If that item has no loaded
 * image, it asks the callback to load one. If it has one, it plays the handover animation with a
 * 150 ms fade and then calls onAdvance.
 */
package com.lorrilix.util.scanner.statemachine.states

import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState

class GrabbingScannerState(
    private val scanView: ScanView,
    private val previewItem: ScanPreviewItem,
    private val stateCallback: GrabbingScannerStateCallback,
) : ScannerState {
    interface GrabbingScannerStateCallback {
        fun onLoadImage()
        fun onAdvance()
    }

    /**
     * Null until a preview update arrives, and set again to null if an update carries no item.
     */
    private var updatedPreviewItem: ScanPreviewItem? = null

    override fun onEnterState() {

        scanView.animateGrabbingBarcode(previewItem.scanInfo, scanView.binding.lsvScanPreviewContainer) {
            val latestItem = updatedPreviewItem
            // A newer item replaces the original only when its image is loaded; a newer item
            // without an image falls back to previewItem, whose own image may still be loaded.
            val handoverItem = if (latestItem?.imageInfo?.isImageLoaded == true) latestItem else previewItem
            val imageLoaded = handoverItem.imageInfo?.isImageLoaded == true

            if (!imageLoaded) {
                // load image
                stateCallback.onLoadImage()
            } else {

                // start Handover animation
                val grabFadeDuration = 150L
                scanView.doPrepareGrabHandoverAnimation(handoverItem, {
                    // when done, do callback for loaded
                    stateCallback.onAdvance()
                }, grabFadeDuration)
            }
        }

    }
    override fun onExitState() {

    }

    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {

    }

    override fun onGainFocus(scanInfo: DecoderScanInfo) {

    }

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {

    }

    override fun onPreviewUpdate(previewItem: ScanPreview) {
        // Overwrites any earlier update, including with null.
        updatedPreviewItem = previewItem.item.value
    }
}
