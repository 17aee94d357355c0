/*
 * Holds the scanner after a focused code was handled, until that code stops being seen inside the
 * focus area. Each in-area sighting of the same code restarts a 400 ms main-thread timer. The
 * callback advances when the timer fires with no sighting since it started, or when a different
 * code is detected, gains focus or loses focus. Entering starts the timer and plays the
 * loading-cancel animation, and exiting makes a pending timeout do nothing.
 */
package com.lorrilix.util.scanner.statemachine.states

import android.os.Handler
import android.os.Looper

import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState

import org.threeten.bp.Instant

internal class WaitForFocusCodeToLeaveFocusAreaScannerState(
        private val scanView: ScanView,
        private val focusedScanInfo: DecoderScanInfo,
        private val stateCallback: WaitForFocusCodeToLeaveFocusAreaScannerStateCallback
) : ScannerState {

        interface WaitForFocusCodeToLeaveFocusAreaScannerStateCallback {
                fun onAdvance()
        }

        private var timerStartInstant: Instant? = null
        private var isActive = true
        private val handler = Handler(Looper.getMainLooper())
        private var lastBarcodeInsideFrameDetectionInstant = Instant.now()
        /**
         * Posted on the main looper; the isActive check makes a timeout that fires after exit
         * return without advancing.
         */
        private val mTimeoutRunnable = Runnable {
                if (!isActive) {
                        return@Runnable
                }

                // Advance once the code has not been seen inside the frame since the timer started
                if (lastBarcodeInsideFrameDetectionInstant < timerStartInstant || lastBarcodeInsideFrameDetectionInstant == timerStartInstant) {
                        stateCallback.onAdvance()
                } else {
                        restartBarcodeTimer()
                }
        }

        /**
         * A different code advances regardless of position, while the same code outside the area
         * is ignored so the pending timer can run out.
         */
        override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {
                if (scanInfo.scannedCode.value != focusedScanInfo.scannedCode.value) {
                        stateCallback.onAdvance()
                } else if (isInFocusArea) {
                        lastBarcodeInsideFrameDetectionInstant = Instant.now()
                        restartBarcodeTimer()
                }
        }

        override fun onEnterState() {
                restartBarcodeTimer()
                scanView.animateLoadingCancel()
        }

        override fun onExitState() {
                isActive = false
        }

        override fun onGainFocus(scanInfo: DecoderScanInfo) {
                if (scanInfo.scannedCode.value != focusedScanInfo.scannedCode.value) {
                        stateCallback.onAdvance()
                }
        }

        /**
         * Losing focus of the same code restarts the timer rather than advancing at once.
         */
        override fun onLoseFocus(scanInfo: DecoderScanInfo) {
                if (scanInfo.scannedCode.value == focusedScanInfo.scannedCode.value) {
                        restartBarcodeTimer()
                } else {
                        stateCallback.onAdvance()
                }
        }

        override fun onPreviewUpdate(previewItem: ScanPreview) {
                // do nothing
        }

        private fun restartBarcodeTimer() {
                handler.removeCallbacks(mTimeoutRunnable)
                // Backdated by 1 µs so a sighting stamped at the same instant as the restart
                // counts as later: sighting at t, start at t minus 1 µs, so the timeout restarts
                // instead of advancing.
                timerStartInstant = Instant.now().plusNanos(-1000L)
                // removeCallbacks above keeps at most one timeout pending.
                handler.postDelayed(mTimeoutRunnable, 400L)
        }
}
