/*
 * Shows a scan error over the scanner view, then returns to scanning when the user taps the
 * dismiss area or a reading timer runs out. onEnterState sets the error text and fades the focus
 * icon. It then either animates the error box out of the grabbed barcode or fades away the loading
 * product view. Both paths start the timer, then shake the barcode frame, vibrate and attach the
 * dismiss click. Dismiss and timeout both run animateErrorCancel and then onResetError, and
 * onExitState disables the dismiss area again.
 */
package com.lorrilix.util.scanner.statemachine.states

import android.os.Handler
import android.os.Looper
import android.view.View

import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.additiveanimations.additive_animator.BaseAdditiveAnimator

import com.lorrilix.util.R
import com.lorrilix.util.animation.CommonAnimationStates
import com.lorrilix.util.animation.CommonAnimator
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState
import com.lorrilix.util.util.VibrationUtils

import kotlin.math.max
import kotlin.math.min

class ErrorScanState(
    private val scanView: ScanView,
    private val codeForError: DecoderScanInfo,
    private val error: ResourceError,
    private val grabError: Boolean,
    private val stateCallback: ErrorScanStateCallback,
) : ScannerState {
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where it touches views.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var isActive = true

    interface ErrorScanStateCallback {
        fun onResetError()
    }

    /**
     * Reads the length of the error text, so it must run after onEnterState has set that text.
     */
    private fun startReadingTimer() {
        val readSpeed = 0.03 // seconds per character
        // Allows 0.03 s per character, clamped to between 3 s and 20 s: 50 characters give 1.5 s,
        // raised to 3 s; 400 give 12 s; 1000 give 30 s, capped at 20 s.
        val seconds = min(20.0, scanView.binding.lsvErrorText.text.length * readSpeed)
        handler.postDelayed(timeoutRunnable, (max(3.0, seconds) * 1000).toLong())
    }

    override fun onEnterState() {
        scanView.binding.lsvErrorDismissArea.setEnabled(true)
        scanView.binding.lsvErrorDismissArea.setClickable(true)

        // Connection errors show a fixed string resource instead of the error's own message.
        if (error.type == ResourceError.Type.CONNECTION) {
            scanView.binding.lsvErrorText.setText(R.string.error_no_connection)
        } else {
            scanView.binding.lsvErrorText.text = error.getMessage()
        }

        // Stops any alpha animation still running on the focus icon, so the icon settles at 0
        // instead of blending with an earlier target.
        BaseAdditiveAnimator.cancelAnimation(scanView.binding.lsvFocusIcon, View.ALPHA)
        AdditiveAnimator(scanView.binding.lsvFocusIcon)
            .setDuration(200L)
            .alpha(0f)
            .start()

        // Runs only after the entry animation ends, so the dismiss click handler is attached only
        // from that point on.
        val onEnd = {
            val animator = CommonAnimator()

            // Handling error
            val shakeAnimator = animator.failureShake(scanView.binding.lsvBarcodeFrame)
            shakeAnimator.start()
            VibrationUtils.errorVibrate(scanView.context)

            scanView
                .binding
                .lsvErrorDismissArea
                .setOnClickListener {
                    // Drops the pending timeout, so the reset is not triggered a second time.
                    handler.removeCallbacks(timeoutRunnable)
                    scanView.animateErrorCancel()
                    stateCallback.onResetError()
                }
        }

        scanView.binding.lsvErrorLayout.visibility = View.VISIBLE

        // In the grab case the error box starts transparent and is brought in by the grab
        // animation; otherwise it is shown at full alpha while the loading product view shrinks
        // and fades.
        if (grabError) {
            // show error box
            scanView.binding.lsvErrorLayout.alpha = 0f
            scanView.animateGrabbingBarcode(codeForError, scanView.binding.lsvErrorLayout) {
                startReadingTimer()
                onEnd()
            }
        } else {
            scanView.binding.lsvErrorLayout.alpha = 1f
            AdditiveAnimator.animate(scanView.binding.lsvLoadingProductView, 200L)
                .state(CommonAnimationStates.goneScaleDownAndFade(false, 1f) {
                    startReadingTimer()
                    onEnd()
                })
                .start()
        }
    }


    override fun onExitState() {
        isActive = false
        BaseAdditiveAnimator.cancelAnimation(scanView.binding.lsvFocusIcon, View.ALPHA)
        AdditiveAnimator.animate(scanView.binding.lsvFocusIcon, 100L)
            .alpha(0f)
            .start()

        // Turning the area off and clearing its listener keeps a later tap from calling
        // onResetError after this state has been left.
        scanView.binding.lsvErrorDismissArea.setEnabled(false)
        scanView.binding.lsvErrorDismissArea.setClickable(false)

        scanView
            .binding
            .lsvErrorDismissArea
            .setOnClickListener(null)
    }

    /**
     * Scanner events are ignored while the error is shown.
     */
    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {

    }

    override fun onGainFocus(scanInfo: DecoderScanInfo) {

    }

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {

    }

    override fun onPreviewUpdate(previewItem: ScanPreview) {

    }

    /**
     * Built during construction, so it already exists when startReadingTimer posts it; it does the
     * same as a dismiss tap.
     */
    private val timeoutRunnable = Runnable {
        scanView.animateErrorCancel()
        stateCallback.onResetError()
    }
}
