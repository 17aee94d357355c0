/*
 * Drives the auto-scan flow as a chain of scanner states, each built with a callback that tells
 * this machine which state to enter next. enterState is the single switch point: it exits the
 * current state, stores the new one and then enters it. A focused code runs from ready to pulsing,
 * then on to loading, grabbing, image waiting, error, or waiting for the code to leave the focus
 * area. Every chain of callbacks leads back to the ready state. Incoming scanner events go only to
 * whichever state is active at that moment.
 */
package com.lorrilix.util.scanner.statemachine

import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.states.ErrorScanState
import com.lorrilix.util.scanner.statemachine.states.GrabbingScannerState
import com.lorrilix.util.scanner.statemachine.states.LoadingScanState
import com.lorrilix.util.scanner.statemachine.states.PulsingScannerState
import com.lorrilix.util.scanner.statemachine.states.ReadyForScanState
import com.lorrilix.util.scanner.statemachine.states.WaitForFocusCodeToLeaveFocusAreaScannerState
import com.lorrilix.util.scanner.statemachine.states.WaitForPreviewImageLoadedScannerState

internal class AutoScanScannerStateMachine(private val scanView: ScanView) : ScannerStateMachine {

    /**
     * Constructed but not entered here, so onEnterInitialState must be called before this ready
     * state gets its onEnterState call.
     */
    private var activeState: ScannerState = ReadyForScanState(scanView, object :
        ReadyForScanState.CodeFocusCallback {
        override fun onCodeFocus(code: DecoderScanInfo) {
            enterPulsingState(code)
        }
    })

    /**
     * grabCode is true when the error comes from pulsing and false when it comes from loading.
     */
    private fun enterErrorState(code: DecoderScanInfo, error: ResourceError, grabCode: Boolean) {
        enterState(
            ErrorScanState(
                scanView,
                updateBarcodeCorners(code),
                error,
                grabCode,
                object :
                    ErrorScanState.ErrorScanStateCallback {
                    override fun onResetError() {
                        enterReadyForScanState()
                    }
                })
        )
    }

    private fun enterLoadingState(code: DecoderScanInfo) {
        enterState(LoadingScanState(scanView, code, object :
            LoadingScanState.LoadingScanStateCallback {
            override fun onCancel() {
                enterReadyForScanState()
            }

            override fun onError(error: ResourceError) {
                // A promotion response is not treated as a failure, so the machine skips the error
                // state and waits for the code to leave the focus area.
                if (error.type != ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION) {
                    enterErrorState(updateBarcodeCorners(code), error, false)
                } else {
                    enterWaitForFocusedItemToLeaveFocusAreaState(code)
                }
            }

            override fun onSuccess() {
                enterWaitForFocusedItemToLeaveFocusAreaState(updateBarcodeCorners(code))
            }
        }))
    }

    private fun enterPulsingState(code: DecoderScanInfo) {
        enterState(PulsingScannerState(scanView, updateBarcodeCorners(code), object :
            PulsingScannerState.PulsingScannerStateCallback {
            override fun onCancel() {
                enterReadyForScanState()
            }

            override fun onError(error: ResourceError) {
                if (error.type != ResourceError.Type.SCAN_RESPONSE_ERROR_IS_PROMOTION) {
                    enterErrorState(updateBarcodeCorners(code), error, true)
                } else {
                    enterWaitForFocusedItemToLeaveFocusAreaState(code)
                }
            }

            // This parameter shadows the outer code, so loading uses the code that pulsing hands
            // over rather than the one pulsing was built with.
            override fun onLoad(code: DecoderScanInfo) {
                enterLoadingState(code)
            }

            override fun onSuccess(previewItem: ScanPreviewItem) {
                onPreviewItemAvailable(previewItem)
            }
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
     * onExitState runs on the outgoing state before the field is replaced, and onEnterState runs
     * on the new one after.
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
            object :
                WaitForFocusCodeToLeaveFocusAreaScannerState.WaitForFocusCodeToLeaveFocusAreaScannerStateCallback {
                override fun onAdvance() {
                    enterReadyForScanState()
                }
            }))
    }

    private fun enterWaitForPreviewImageLoadedState(previewItem: ScanPreviewItem) {
        enterState(WaitForPreviewImageLoadedScannerState(scanView, previewItem, object :
            WaitForPreviewImageLoadedScannerState.WaitForPreviewImageLoadedStateCallback {
            override fun onAdvance() {
                enterWaitForFocusedItemToLeaveFocusAreaState(previewItem.scanInfo)
            }
        }))
    }

    /**
     * Grabbable items go through the grabbing state, which either advances directly or waits for
     * the preview image first. Other items go straight to waiting for the code to leave the focus
     * area.
     */
    private fun onPreviewItemAvailable(previewItem: ScanPreviewItem) {
        if (previewItem.isGrabbable) {
            enterState(GrabbingScannerState(
                scanView,
                previewItem.withScanInfo(updateBarcodeCorners(previewItem.scanInfo)),
                object : GrabbingScannerState.GrabbingScannerStateCallback {
                    override fun onAdvance() {
                        // Uses the original previewItem's scan info, refreshed again, not the copy
                        // handed to the grabbing state.
                        enterWaitForFocusedItemToLeaveFocusAreaState(updateBarcodeCorners(previewItem.scanInfo))
                    }

                    override fun onLoadImage() {
                        enterWaitForPreviewImageLoadedState(previewItem)
                    }
                }
            ))
        } else {
            enterWaitForFocusedItemToLeaveFocusAreaState(updateBarcodeCorners(previewItem.scanInfo))
        }
    }

    /**
     * Called at each transition so every new state is built from the scan info the view returns at
     * that moment, not the one captured when focus was gained.
     */
    private fun updateBarcodeCorners(code: DecoderScanInfo): DecoderScanInfo {
        return scanView.scanInfoWithMostRecentCornersInsideFrame(code)
    }

    /**
     * Events are forwarded only to the current state and never change activeState here.
     */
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
