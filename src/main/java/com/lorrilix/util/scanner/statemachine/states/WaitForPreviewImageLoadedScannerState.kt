/*
 * Shows a loading indicator while the focused item's preview image loads, then starts the grab
 * handover animation. Entering fades the indicator in and arms a 1 s timeout. Either a preview
 * update for the focused code whose image is reported loaded, or the timeout, calls finish,
 * whichever comes first. Detections and focus changes are ignored in this state.
 */
package com.lorrilix.util.scanner.statemachine.states

import android.os.Handler

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator

import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState

internal class WaitForPreviewImageLoadedScannerState(
    private val scanView: ScanView,
    private val focusedScanInfo: ScanPreviewItem,
    private val stateCallback: WaitForPreviewImageLoadedStateCallback
) : ScannerState {
    interface WaitForPreviewImageLoadedStateCallback {
        fun onAdvance()
    }

    private var alreadyAdvanced = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds this state, so the
     * timeout runs on that thread.
     */
    private val handler = Handler()
    private var loadingTimeoutRunnable = Runnable { finish() }

    override fun onPreviewUpdate(previewItem: ScanPreview) {
        if (previewItem.code == focusedScanInfo.scanInfo.scannedCode.value) {
            val result = previewItem.item.value
            if (result != null) {
                val scannedObjectData = result.imageInfo
                if (scannedObjectData != null && scannedObjectData.isImageLoaded) {
                    finish()
                }
            }
        }
    }

    /**
     * alreadyAdvanced lets finish run only once, so a loaded update after the timeout, or the
     * reverse, cannot start the handover twice. onAdvance is handed to
     * doPrepareGrabHandoverAnimation as a lambda rather than called here.
     */
    private fun finish() {
        if (alreadyAdvanced) return
        alreadyAdvanced = true
        handler.removeCallbacks(loadingTimeoutRunnable)
        scanView.doPrepareGrabHandoverAnimation(focusedScanInfo, { stateCallback.onAdvance() }, 0)
        AdditiveAnimator(scanView.binding.loadingProgress).alpha(0f).start()
    }

    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {}

    override fun onEnterState() {
        AdditiveAnimator(scanView.binding.loadingProgress).alpha(1f).start()
        handler.postDelayed(loadingTimeoutRunnable, 1000L)
    }

    override fun onExitState() {}

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {}

    override fun onGainFocus(scanInfo: DecoderScanInfo) {}
}
