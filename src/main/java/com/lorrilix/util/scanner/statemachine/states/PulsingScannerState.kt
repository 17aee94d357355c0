/*
 * Runs the pulsing phase after a code has been focused. Entering starts a repeating scale pulse
 * and asks the view to load the focused code. Preview updates for that code fill in product
 * details and store the item. Later detections of the same code that has barely moved report
 * success once an item is stored, or a load request if none is stored and focus began over 300 ms
 * ago. The code leaving the focus area, another code entering it, or focus loss all cancel.
 * Exiting stops the pulse and makes later previews ignored.
 */
package com.lorrilix.util.scanner.statemachine.states

import android.animation.ValueAnimator
import android.view.View

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.BaseAdditiveAnimator

import com.lorrilix.util.R
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.distanceToPoint
import com.lorrilix.util.scanner.statemachine.ScannerState
import com.lorrilix.util.util.ConverterUtils

import org.threeten.bp.Instant

internal class PulsingScannerState(
    private val scanView: ScanView,
    private val focusedScanInfo: DecoderScanInfo,
    private val stateCallback: PulsingScannerStateCallback
) : ScannerState {

    interface PulsingScannerStateCallback {
        fun onError(error: ResourceError)

        fun onCancel()

        fun onSuccess(previewItem: ScanPreviewItem)

        fun onLoad(code: DecoderScanInfo)
    }

    private var isActive = true
    /**
     * Starts at the focused code's corners and is overwritten after each detection, so
     * shouldGrabCode compares every detection with the one just before it.
     */
    private var lastCodeCorners: ScannedCodeCorners = focusedScanInfo.corners
    private var scanPreviewItem: ScanPreviewItem? = null

    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {
        if (scanInfo.scannedCode.value == focusedScanInfo.scannedCode.value) {
            if (!isInFocusArea) {
                stateCallback.onCancel()
            } else if (shouldGrabCode(scanInfo)) {
                val scanPreviewItem = scanPreviewItem
                if (scanPreviewItem != null) {
                    stateCallback.onSuccess(scanPreviewItem)
                } else if (focusedScanInfo.detectionInstant < Instant.now().plusNanos(-300_000_000L)) {
                    stateCallback.onLoad(scanInfo)
                }
            }
        } else if (isInFocusArea) {
            stateCallback.onCancel()
        }

        // Runs for every detection, matched or not, so any detected code becomes the baseline for
        // the next steadiness check.
        lastCodeCorners = scanInfo.corners
    }

    override fun onEnterState() {
        startPulsingAnimation()
        scanView.loadScannedObject(focusedScanInfo)
    }

    override fun onExitState() {
        cancelPulsingAnimation()
        isActive = false
    }

    override fun onGainFocus(scanInfo: DecoderScanInfo) {
    }

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {
        stateCallback.onCancel()
    }

    /**
     * True when the code's center moved less than 3 dp since the previous detection, meaning the
     * code is held still.
     */
    private fun shouldGrabCode(scannedCode: DecoderScanInfo): Boolean =
        lastCodeCorners.center.distanceToPoint(scannedCode.corners.center) < ConverterUtils.convertDpToPx(3f)

    /**
     * Cancels the infinite pulse on both axes, eases the layout back to scale 1 and fades the
     * overlay out over 200 ms, and resets the focus image scale directly.
     */
    private fun cancelPulsingAnimation() {
        BaseAdditiveAnimator.cancelAnimation(scanView.binding.pulseLayout, View.SCALE_X)
        BaseAdditiveAnimator.cancelAnimation(scanView.binding.pulseLayout, View.SCALE_Y)
        AdditiveAnimator(scanView.binding.pulseLayout).setDuration(200).scale(1f).start()
        AdditiveAnimator(scanView.binding.pulseOverlay).setDuration(200).alpha(0f).start()
        scanView.binding.focusImage.scaleY = 1f
        scanView.binding.focusImage.scaleX = 1f
    }

    override fun onPreviewUpdate(previewItem: ScanPreview) {
        // isActive drops preview results that arrive after exit, so they cannot refill details or
        // store an item.
        if (isActive && previewItem.code == focusedScanInfo.scannedCode.value) {
            focus(previewItem)
        }
    }

    private fun startPulsingAnimation() {
        scanView.setBarcodeHighlightTintColor(R.color.scandit_barcode_green)
        AdditiveAnimator(scanView.binding.pulseOverlay).setDuration(200).alpha(1f).start()

        // Scales to 1.05 and back, 300 ms each way, repeating until cancelPulsingAnimation cancels
        // it.
        AdditiveAnimator(scanView.binding.pulseLayout)
            .setDuration(300)
            .scale(1.05f)
            .setRepeatMode(ValueAnimator.REVERSE)
            .setRepeatCount(ValueAnimator.INFINITE)
            .start()
    }

    private fun focus(result: ScanPreview) {
        val preview = result.item.value
        if (preview != null) {
            scanView.fillProductDetails(preview)
            this.scanPreviewItem = preview
        }

        // An error is reported even when a value was present and stored above.
        result.item.error?.let { error ->
            stateCallback.onError(error)
        }
    }
}
