/*
 * Shows a loading shimmer while the product for the focused code is fetched. It finishes once two
 * things have happened: the grab animation has ended, and a preview for that code holding a value
 * or an error has arrived, in either order. onEnterState starts the shimmer, hides the error
 * layout, attaches a cancel tap and animates the code into the loading product view. Both the
 * animation end and onPreviewUpdate lead into handlePreview. onExitState removes the cancel
 * listener and stops the shimmer.
 */
package com.lorrilix.util.scanner.statemachine.states

import android.view.View

import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.statemachine.ScannerState

class LoadingScanState(
    private val scanView: ScanView,
    private val focusedCode: DecoderScanInfo,
    private val stateCallback: LoadingScanStateCallback,
) : ScannerState {
    interface LoadingScanStateCallback {
        fun onSuccess()
        fun onError(error: ResourceError)
        fun onCancel()
    }

    /**
     * Together with focusedPreview, these flags let whichever event comes second complete the
     * loading: an early preview is stored, then handled when the animation callback runs.
     */
    private var isGrabAnimationFinished = false
    private var wasFocusedObjectHandled = false
    private var focusedPreview: ScanPreview? = null


    override fun onEnterState() {
        scanView.binding.lsvLoadingShimmer.startShimmer()
        scanView.binding.lsvErrorLayout.visibility = View.GONE
        scanView
            .binding
            .lsvLoadingCancelArea
            .setOnClickListener { view ->
                scanView.animateLoadingCancel()
                // The cancel tap stays active until onExitState removes it.
                stateCallback.onCancel()
            }

        scanView.binding.lsvLoadingProductView.visibility = View.VISIBLE
        scanView.binding.lsvLoadingProductView.alpha = 0f

        scanView.animateGrabbingBarcode(focusedCode, scanView.binding.lsvLoadingProductView) {
            isGrabAnimationFinished = true

            // check if the focused object was already processed ...
            focusedPreview
                ?.let(this::handlePreview)

        }
    }

    override fun onPreviewUpdate(previewItem: ScanPreview) {
        // Previews for any other scanned code are ignored.
        if (previewItem.code != focusedCode.scannedCode.value) return

        // Stored even when handlePreview returns early, so the grab animation callback can handle
        // it later.
        focusedPreview = previewItem

        handlePreview(previewItem)
    }

    private fun handlePreview(updatePreview: ScanPreview) {
        // Handling happens at most once. An item holding neither a value nor an error is not
        // handled, so a later update can still complete loading.
        if (!isGrabAnimationFinished || wasFocusedObjectHandled) return
        if (updatePreview.item.value == null && updatePreview.item.error == null) return

        wasFocusedObjectHandled = true

        // A grabbable product calls onSuccess only after its success animation; otherwise the
        // loading view is cancelled and onSuccess is called at once.
        updatePreview.item.value?.let { productItem ->
            scanView.fillProductDetails(productItem)
            // start grab animation
            if (productItem.isGrabbable) {
                scanView.animatePreviewLoadingSuccess(productItem) { stateCallback.onSuccess() }
            } else {
                scanView.animateLoadingCancel()
                stateCallback.onSuccess()
            }
        }

        // This check is separate from the value branch, so an item holding both a value and an
        // error reports both.
        updatePreview.item.error?.let { error ->
            stateCallback.onError(error)
        }
    }

    override fun onExitState() {
        scanView.binding.lsvLoadingCancelArea.setOnClickListener(null)
        scanView.binding.lsvLoadingShimmer.stopShimmer()
    }

    /**
     * Detection and focus events do not affect loading.
     */
    override fun onCodeDetected(scanInfo: DecoderScanInfo, isInFocusArea: Boolean) {

    }

    override fun onGainFocus(scanInfo: DecoderScanInfo) {

    }

    override fun onLoseFocus(scanInfo: DecoderScanInfo) {

    }
}
