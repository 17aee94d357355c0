/*
 * Runs a reduced scanner flow with the same enter and exit switching and the same event
 * forwarding. A focused code goes from ready to pulsing, and from there to an error state, back to
 * ready, or to waiting for the code to leave the focus area. That waiting state then returns to
 * ready. There is no loading, grabbing or preview-image stage, and error states are always created
 * with grabCode false.
 */
package com.lorrilix.util.scanner.statemachine

import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.states.ErrorScanState
import com.lorrilix.util.scanner.statemachine.states.PulsingScannerState
import com.lorrilix.util.scanner.statemachine.states.ReadyForScanState
import com.lorrilix.util.scanner.statemachine.states.WaitForFocusCodeToLeaveFocusAreaScannerState

internal class SimpleScannerStateMachine(private val scanView: ScanView) : ScannerStateMachine {

    /**
     * Not entered until onEnterInitialState runs.
     */
    private var activeState: ScannerState = ReadyForScanState(scanView, object : ReadyForScanState.CodeFocusCallback {
        override fun onCodeFocus(code: DecoderScanInfo) {
            enterPulsingState(code)
        }
    })

    private fun enterErrorState(code: DecoderScanInfo, error: ResourceError) {
        enterState(ErrorScanState(scanView, updateBarcodeCorners(code), error, false, object : ErrorScanState.ErrorScanStateCallback {
            override fun onResetError() {
                enterReadyForScanState()
            }
        }))
    }

    private fun enterPulsingState(code: DecoderScanInfo) {
        enterState(PulsingScannerState(scanView, updateBarcodeCorners(code), object : PulsingScannerState.PulsingScannerStateCallback {
            override fun onCancel() {
                enterReadyForScanState()
            }

            override fun onError(error: ResourceError) {
                // Promotion responses bypass the error state and go to waiting for the code to
                // leave the focus area.
                if (error.type != ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION) {
                    enterErrorState(updateBarcodeCorners(code), error)
                } else {
                    enterWaitForFocusedItemToLeaveFocusAreaState(code)
                }
            }

            // Whether the preview item is grabbable or not, it leads only to waiting for the code
            // to leave the focus area.
            override fun onSuccess(previewItem: ScanPreviewItem) {
                onPreviewItemAvailable(previewItem)
            }

            // Load requests from pulsing cause no transition here, so the pulsing state stays
            // active.
            override fun onLoad(code: DecoderScanInfo) {}
        }))
    }

    private fun enterReadyForScanState() {
        enterState(ReadyForScanState(scanView, object : ReadyForScanState.CodeFocusCallback {
            override fun onCodeFocus(code: DecoderScanInfo) {
                enterPulsingState(code)
            }
        }))
    }

    /**
     * Exits the old state before replacing it and enters the new one after; after construction,
     * this is the only place activeState changes.
     */
    private fun enterState(activeState: ScannerState) {
        this.activeState.onExitState()

        this.activeState = activeState

        activeState.onEnterState()
    }

    private fun enterWaitForFocusedItemToLeaveFocusAreaState(code: DecoderScanInfo) {
        enterState(WaitForFocusCodeToLeaveFocusAreaScannerState(
            scanView,
            updateBarcodeCorners(code),
            object : WaitForFocusCodeToLeaveFocusAreaScannerState.WaitForFocusCodeToLeaveFocusAreaScannerStateCallback {
                override fun onAdvance() {
                    enterReadyForScanState()
                }
            }))
    }

    private fun onPreviewItemAvailable(previewItem: ScanPreviewItem) {
        enterWaitForFocusedItemToLeaveFocusAreaState(updateBarcodeCorners(previewItem.scanInfo))
    }

    /**
     * Refreshes the scan info from the view at each transition.
     */
    private fun updateBarcodeCorners(code: DecoderScanInfo): DecoderScanInfo {
        return scanView.scanInfoWithMostRecentCornersInsideFrame(code)
    }

    public override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {
        activeState.onCodeDetected(scanInfo, isInFocusArea)
    }

    public override fun onEnterInitialState() {
        activeState.onEnterState()
    }

    public override fun onGainFocus(scanInfo: DecoderScanInfo) {
        activeState.onGainFocus(scanInfo)
    }

    public override fun onLoseFocus(scanInfo: DecoderScanInfo) {
        activeState.onLoseFocus(scanInfo)
    }

    public override fun onPreviewUpdate(previewItem: ScanPreview) {
        activeState.onPreviewUpdate(previewItem)
    }
}
