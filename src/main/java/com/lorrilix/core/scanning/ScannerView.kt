/*
 * Wraps a ScanView in a constraint layout and relays its scan callbacks to an optional
 * ScannerViewListener, first notifying the tutorial coordinator and tracking where relevant.
 * Callers can stack extra views, a no-barcode search button and a thumbnail shopping list, at the
 * top of the content layout. A shown flag, set at once by show and hide before their animations
 * run, gates pause/resume and the info views. Animation end actions read the flag again, so
 * whichever of show or hide was called last decides the final state. Add the search button before
 * the thumbnail list if the list should sit below it.
 */
package com.lorrilix.core.scanning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutScannerViewBinding
import com.lorrilix.core.shopping_list.thumbnails.ThumbnailShoppingListView
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.util.scanner.DecoderScanInfo
import com.lorrilix.util.scanner.ScanPreviewItem
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.ScannedCode
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.scanner.ScannerInfoViewType
import com.lorrilix.util.scanner.provider.ScanProvider
import com.lorrilix.util.util.ViewUtils

public class ScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScanView.ScanListener, TutorialSource {

    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val binding = ScLayoutScannerViewBinding.inflate(LayoutInflater.from(context), this)
    public var scannerViewListener: com.lorrilix.core.scanning.ScannerViewListener? = null
    private var noBarcodeSearchButton: View? = null
    /**
     * True after construction and show, false after hide; animation end actions read it to detect
     * a later show or hide.
     */
    private var mIsShown: Boolean

    /**
     * Backed by the inner scan view, so the value survives only as long as that view keeps it.
     */
    internal var didOpenPermissionSettings: Boolean
        get() = binding.scanView.didOpenPermissionSettings
        set(value) {
            binding.scanView.didOpenPermissionSettings = value
        }

    init {
        mIsShown = true
        binding.scanView.setScanListener(this)
        // A resource flag picks the preferred format: QR when set, EAN-13 otherwise.
        binding.scanView.preferredCodeType =
            if (resources.getBoolean(R.bool.sc_scanner_use_qr_code))
                ScannedCodeType.QR
            else
                ScannedCodeType.EAN_13

        // Read from settings once at construction, so later changes to the setting do not reach
        // this view.
        val allowedTypes = LorrilixSettings.from(context).allowedScannedCodeTypes
        binding.scanView.setAllowedCodeTypes(allowedTypes)
        binding.scanView.setAddTopAndBottomMargin(true)
    }

    public fun addShowNoBarcodeSearchButton(button: View) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.topToTop = binding.lsvContentLyt.id
        // Offset clears the status bar, e.g. a 24 px status bar plus a 16 px content margin gives
        // 40 px.
        layoutParams.topMargin = ViewUtils.statusBarHeight(context) + context.resources.getDimensionPixelSize(
                      R.dimen.sc_content_margin
        )
        layoutParams.startToStart = binding.lsvContentLyt.id
        layoutParams.endToEnd = binding.lsvContentLyt.id
        binding.lsvContentLyt.addView(button, layoutParams)
        // Kept so addThumbnailShoppingListView can anchor below it; only the most recently added
        // button is remembered.
        this.noBarcodeSearchButton = button
    }

    public fun addThumbnailShoppingListView(view: ThumbnailShoppingListView) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Order matters: without an earlier button, the list takes the button's top slot with the
        // status-bar offset.
        if (this.noBarcodeSearchButton != null) {
            // The constraint refers to the button by its view id.
            layoutParams.topToBottom = noBarcodeSearchButton!!.id
            layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.sc_content_margin)
        } else {
            layoutParams.topToTop = binding.lsvContentLyt.id
            layoutParams.topMargin = ViewUtils.statusBarHeight(context) + context.resources.getDimensionPixelSize(
                          R.dimen.sc_content_margin
            )
        }
        binding.lsvContentLyt.addView(view, layoutParams)
    }

    public fun enableManualEanInput(manualEanInputPresenter: ScanView.ManualEanInputPresenter) {
        binding.scanView.enableManualEanInput(manualEanInputPresenter)
    }

    public fun getScanFrame(): View {
        return binding.scanView.autoScanFrame
    }

    public fun hide(animationBuilder: (View) -> AdditiveAnimator) {
        // Flag and scanning change immediately, while click and focus are dropped only once the
        // animation ends.
        mIsShown = false
        stopScanning()
        animationBuilder(binding.lsvContentLyt)
            .addEndAction {
                // the view may have been shown again while the animation was running
                if (!mIsShown) {
                    binding.scanView.isClickable = false
                    binding.scanView.isFocusable = false
                }
            }
            .start()
    }

    /**
     * Ignored while hidden, as are the other info-view calls below.
     */
    public fun hideInfoView(animated: Boolean) {
        if (mIsShown) {
            binding.scanView.hideInfoView(animated)
        }
    }

    /**
     * Tutorial event fires first, then tracking, then the listener; tracking happens even when no
     * listener is set.
     */
    override fun onDetect(code: ScannedCode) {
        val tutorialEventData = HashMap<TutorialEventInfoKey, View>()
        tutorialEventData.put(TutorialEventInfoKey.SCAN_FRAME, binding.scanView.autoScanFrame)

        TutorialCoordinator.instance
            .handleEvent(this, TutorialEvent.SCAN_DETECTED, tutorialEventData)

        Track.action(TrackingEvent.Action.CodeScanned(code))
        if (this.scannerViewListener != null) {
            this.scannerViewListener!!.onDetect(code)
        }
    }

    /**
     * Each focus report raises SCAN_COMPLETED with the scan frame before the listener sees it.
     */
    override fun onFocus(
        scanInfo: DecoderScanInfo,
        previewItemUpdate: ScanView.ScanPreviewItemLoadedCallback
    ) {
        val tutorialEventData = HashMap<TutorialEventInfoKey, View>()
        tutorialEventData.put(TutorialEventInfoKey.SCAN_FRAME, binding.scanView.autoScanFrame)

        TutorialCoordinator.instance
            .handleEvent(this, TutorialEvent.SCAN_COMPLETED, tutorialEventData)

        if (this.scannerViewListener != null) {
            this.scannerViewListener!!.onFocus(scanInfo, previewItemUpdate)
        }
    }

    /**
     * Forwarded unchanged; with no listener set, nothing here calls the handover callback.
     */
    override fun onGrabFinished(
        scanPreviewItem: ScanPreviewItem,
        imageView: ImageView,
        grabHandoverCompleteCallback: Runnable
    ) {
        if (this.scannerViewListener != null) {
            this.scannerViewListener!!.onGrabFinished(scanPreviewItem, imageView, grabHandoverCompleteCallback)
        }
    }

    override fun onInfoViewChanged(type: ScannerInfoViewType, isShown: Boolean) {
        if (this.scannerViewListener != null) {
            this.scannerViewListener!!.onInfoViewChanged(type, isShown)
        }
    }

    /**
     * Only stops while shown, since hide has already stopped scanning.
     */
    public fun onPause() {
        if (mIsShown) {
            binding.scanView.stopScanning()
        }
    }

    public fun onResume() {
        if (mIsShown) {
            // Focus length is set back to NEAR on every resume while shown.
            binding.scanView.startScanning()
            binding.scanView.setPreferredFocusLength(ScanProvider.PreferredFocusLength.NEAR)
        }
    }

    public fun setScanMode(scanMode: ScanView.ScanMode) {
        binding.scanView.setScanMode(scanMode)
    }

    override fun setUserInteractionEnabledWhileScanning(isEnabled: Boolean) {
        if (this.scannerViewListener != null) {
            this.scannerViewListener!!.setUserInteractionEnabledWhileScanning(isEnabled)
        }
    }

    public fun show(animationBuilder: (View) -> AdditiveAnimator) {
        mIsShown = true
        // Preparation starts at once, but scanning waits for the animation to finish, and only if
        // no hide came in between.
        binding.scanView.prepareScanning()
        animationBuilder(binding.lsvContentLyt)
            .addEndAction {
                // the view may have been hidden again while the animation was running
                if (mIsShown) {
                    startScanning()
                }
            }
            .start()
    }

    public fun showCameraPermissionDeniedView(
        animated: Boolean,
        onButtonClick: () -> Unit
    ) {
        if (mIsShown) {
            // Shows the permission-denied info view, whose button runs onButtonClick.
            binding.scanView.showInfoView(
                ScannerInfoViewType.CAMERA_PERMISSION_DENIED,
                animated,
                onButtonClick
            )
        }
    }

    public fun showSiteExitedView(animated: Boolean, onButtonClick: () -> Unit) {
        if (mIsShown) {
            // Shows the site-exited info view, whose button runs onButtonClick.
            binding.scanView.showInfoView(
                ScannerInfoViewType.SITE_EXITED,
                animated,
                onButtonClick
            )
        }
    }

    public fun startScanning() {
        // Also restores the click and focus that hide's end action turns off.
        binding.scanView.startScanning()
        binding.scanView.isClickable = true
        binding.scanView.isFocusable = true
    }

    public fun stopScanning() {
        // Leaves click and focus untouched; only hide's end action disables them.
        binding.scanView.stopScanning()
    }
}
