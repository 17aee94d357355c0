/*
 * The view hosts a ScanProvider's camera view and turns its raw detections into focus events.
 * onScan drops detections while scanning is off or of types that are not allowed. It then tracks
 * which code sits in the scan frame and sends detect, gain-focus and lose-focus events to a
 * ScannerStateMachine chosen by the scan mode. The state machine calls back into the public load
 * and animate methods to drive the preview, loading and grab UI. A ScanListener supplies previews
 * and takes over the grabbed image. Provider settings are kept on the view so that useProvider can
 * reapply them to a replacement provider.
 */
package com.lorrilix.util.scanner

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import at.quaratro.additiveanimations.additive_animator.AdditiveAnimator
import at.quaratro.common.util.R
import at.quaratro.common.util.databinding.ScLayoutScanViewBinding
import com.lorrilix.util.animation.CommonAnimationStates
import com.lorrilix.util.image.ImageLoader
import com.lorrilix.util.scanner.provider.CortexScanProvider
import com.lorrilix.util.scanner.provider.ScanProvider
import com.lorrilix.util.scanner.provider.ZXingProvider
import com.lorrilix.util.scanner.statemachine.AutoScanScannerStateMachine
import com.lorrilix.util.scanner.statemachine.ScannerStateMachine
import com.lorrilix.util.scanner.statemachine.SimpleScannerStateMachine
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.ViewUtils
import com.quasavex.util.Size
import kotlin.math.pow
import kotlin.math.sqrt
import org.threeten.bp.Instant
import timber.log.Timber


/**
 * Gives the Euclidean distance between two points in pixels. From (0,0) to (3,4) it is sqrt(9 +
 * 16) = 5.
 */
fun Point.distanceToPoint(point: Point): Float {
    return sqrt((this.x - point.x).toFloat().pow(2) + (this.y - point.y).toFloat().pow(2))
}

/**
 * The camera scanner: shows the scan provider's camera preview behind a scan frame, reports the
 * codes it detects and runs the focus, loading, grab and error animations of the scan flow.
 *
 * The licensed decoder is used first. When its licence is refused or has expired, the view goes
 * on with the bundled ZXing decoder.
 */
open class ScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ScanProvider.ScanResultListener,
    ScanProvider.ScanInfoProvider,
    ScanProvider.ScanLicenceListener {

    /**
     * onDetect is not repeated while the same code stays the last one detected. onFocus asks for a
     * preview. onGrabFinished receives the preview image and must run the given callback once it
     * has taken the image on.
     */
    interface ScanListener {
        fun onDetect(code: ScannedCode)
        fun onFocus(scanInfo: DecoderScanInfo, previewItemUpdate: ScanPreviewItemLoadedCallback)
        fun onGrabFinished(scanPreviewItem: ScanPreviewItem, imageView: ImageView, grabHandoverCompleteCallback: Runnable)
        /**
         * Has an empty default so that listeners need not handle info view changes.
         */
        fun onInfoViewChanged(type: ScannerInfoViewType, isShown: Boolean) {}
        fun setUserInteractionEnabledWhileScanning(isEnabled: Boolean)
    }

    /**
     * Receives the preview loaded for a focused code.
     */
    interface ScanPreviewItemLoadedCallback {
        fun onPreviewLoaded(preview: ScanPreview)
    }

    /**
     * Shows the manual EAN input when the user asks for it instead of scanning.
     */
    fun interface ManualEanInputPresenter {
        fun presentManualEanInput()
    }

    enum class ScanInfoText(@StringRes val title: Int, @StringRes val message: Int) {
        READY(R.string.sc_scanner_info_ready_title, R.string.sc_scanner_info_ready_message)
    }

    /**
     * DEFAULT reports a focused code and waits for it to leave; AUTO_SCAN also grabs it.
     */
    enum class ScanMode {
        DEFAULT,
        AUTO_SCAN
    }

    /**
     * The binding is inflated with this view as parent, so the init block can already reach every
     * bound child.
     */
    val binding: ScLayoutScanViewBinding =
        ScLayoutScanViewBinding.inflate(LayoutInflater.from(context), this)

    /** The frame a code has to be in to be focused. */
    val autoScanFrame: View
        get() = binding.lsvBarcodeFrame

    var didOpenPermissionSettings: Boolean = false

    /** A QR code gets a square frame, every other type a wide one. */
    var preferredCodeType: ScannedCodeType = ScannedCodeType.EAN_13
        set(value) {
            field = value
            updateFrameShape()
        }

    private var scanListener: ScanListener? = null
    private var scanProvider: ScanProvider? = null
    private var allowedCodeTypes: Array<ScannedCodeType> = ScannedCodeType.values()
    private var preferredFocusLength = ScanProvider.PreferredFocusLength.NEAR
    private var scanMode = ScanMode.DEFAULT
    /**
     * Starts as the simple machine, which matches the DEFAULT scan mode. Only setScanMode replaces
     * it.
     */
    private var stateMachine: ScannerStateMachine = SimpleScannerStateMachine(this)
    /**
     * Makes each state machine enter its initial state once, not on every stop and start.
     */
    private var stateMachineEntered = false
    /**
     * Gates onScan: detections that arrive while this is false are dropped.
     */
    private var isScanning = false
    private var infoView: ScannerInfoView? = null
    private var infoViewType: ScannerInfoViewType? = null
    private var manualEanInputPresenter: ManualEanInputPresenter? = null

    /** The latest detection of each code inside the frame. */
    private val recentScansInsideFrame = HashMap<String, DecoderScanInfo>()
    /**
     * Compared by code value, so a new detection of the same code keeps focus instead of calling
     * onGainFocus again.
     */
    private var focusedScanInfo: DecoderScanInfo? = null
    /**
     * Cleared together with focus, so the code is reported through onDetect again when it comes
     * back.
     */
    private var lastDetectedCode: String? = null
    /**
     * Runs LOSE_FOCUS_DELAY ms after the last in-frame sighting, or at once when the focused code
     * is seen outside the frame. Because of the let, a second run does nothing.
     */
    private val loseFocusRunnable = Runnable {
        focusedScanInfo?.let {
            focusedScanInfo = null
            lastDetectedCode = null
            stateMachine.onLoseFocus(it)
        }
    }

    init {
        // The error, loading and preview layers start hidden, and the progress, pulse and focus
        // icon start transparent. Only the camera and the frame show until animations bring the
        // rest in.
        binding.lsvErrorLayout.visibility = View.GONE
        binding.lsvLoadingProductView.visibility = View.GONE
        binding.lsvScanPreviewContainer.visibility = View.GONE
        binding.loadingProgress.alpha = 0f
        binding.pulseOverlay.alpha = 0f
        binding.lsvFocusIcon.alpha = 0f
        setScanInfoText(ScanInfoText.READY)
        updateFrameShape()
    }

    fun setScanListener(listener: ScanListener?) {
        scanListener = listener
    }

    fun setAllowedCodeTypes(types: Array<ScannedCodeType>) {
        // The types are stored as well as forwarded, so a provider created later by useProvider
        // gets the same types. The focus length below follows the same pattern.
        allowedCodeTypes = types
        scanProvider?.setAllowedCodeTypes(types)
    }

    fun setPreferredFocusLength(focusLength: ScanProvider.PreferredFocusLength) {
        preferredFocusLength = focusLength
        scanProvider?.setPreferredFocusLength(focusLength)
    }

    fun setScanMode(mode: ScanMode) {
        // Choosing the mode already in use returns early, so the running machine is neither
        // replaced nor reset.
        if (mode == scanMode) {
            return
        }
        scanMode = mode
        stateMachine = if (mode == ScanMode.AUTO_SCAN) AutoScanScannerStateMachine(this) else SimpleScannerStateMachine(this)
        // The new machine has not been entered yet. It enters now if scanning is running,
        // otherwise on the next startScanning.
        stateMachineEntered = false
        if (isScanning) {
            enterInitialState()
        }
    }

    /**
     * Adds the status bar height above the frame and the same space below it.
     */
    fun setAddTopAndBottomMargin(addMargin: Boolean) {
        // With addMargin false, top and bottom padding go back to 0. Left and right padding are
        // kept either way.
        val margin = if (addMargin) ViewUtils.statusBarHeight(context) else 0
        setPadding(paddingLeft, margin, paddingRight, margin)
    }

    fun enableManualEanInput(presenter: ManualEanInputPresenter) {
        manualEanInputPresenter = presenter
        // A long press on the frame opens the manual input. Returning true consumes the long
        // click.
        binding.lsvBarcodeFrame.setOnLongClickListener {
            presenter.presentManualEanInput()
            true
        }
    }

    fun setScanInfoText(text: ScanInfoText) {
        setScanInfoText(text.title, text.message)
    }

    fun setScanInfoText(@StringRes title: Int, @StringRes message: Int) {
        binding.lsvInfoTitle.setText(title)
        binding.lsvInfoMessage.setText(message)
    }

    fun setBarcodeHighlightTintColor(@ColorRes color: Int) {
        // Resolves the colour resource once and tints both focus images with it.
        val tint = ContextCompat.getColor(context, color)
        binding.lsvFocusIcon.setColorFilter(tint)
        binding.focusImage.setColorFilter(tint)
    }

    /**
     * Creates the scan provider and puts its camera preview in place without decoding yet.
     */
    fun prepareScanning() {
        // Only the first call creates a provider. Later calls keep whatever provider is current,
        // including the ZXing fallback.
        if (scanProvider == null) {
            useProvider(CortexScanProvider())
        }
    }

    fun startScanning() {
        prepareScanning()
        // Scanning stays off while an info view is shown. hideInfoView does not restart it, so
        // callers have to call startScanning again after hiding.
        if (infoView != null) {
            return
        }
        isScanning = true
        scanProvider?.startCameraPreview()
        scanProvider?.startDecoding()
        // The initial state is entered once per state machine. A restart after stopScanning
        // resumes in whatever state the machine is in.
        if (!stateMachineEntered) {
            enterInitialState()
        }
    }

    fun stopScanning() {
        isScanning = false
        // Cancels a pending lose-focus, so the state machine gets no event after scanning stops.
        // focusedScanInfo itself is left as it was.
        removeCallbacks(loseFocusRunnable)
        scanProvider?.stopDecoding()
        scanProvider?.stopCameraPreview()
    }

    fun showInfoView(type: ScannerInfoViewType, animated: Boolean, onButtonClick: () -> Unit) {
        // Any previous info view is removed at once, so the container holds at most one.
        hideInfoView(false)
        stopScanning()
        val view = ScannerInfoViewFactoryProvider.factory.createScannerInfoView(context, type)
        view.actionButton.setOnClickListener { onButtonClick() }
        binding.lsvInfoViewContainer.addView(view.view)
        infoView = view
        infoViewType = type
        if (animated) {
            view.view.alpha = 0f
            AdditiveAnimator.animate(view.view, 300L).alpha(1f).start()
        }
        scanListener?.onInfoViewChanged(type, true)
    }

    fun hideInfoView(animated: Boolean) {
        // Returns without notifying the listener when no info view is shown.
        val view = infoView ?: return
        val type = infoViewType
        // The fields are cleared before the fade starts, so a showInfoView during the animation is
        // not undone. Only the faded view is removed when the animation ends.
        infoView = null
        infoViewType = null
        if (animated) {
            AdditiveAnimator.animate(view.view, 300L).alpha(0f)
                .addEndAction { binding.lsvInfoViewContainer.removeView(view.view) }
                .start()
        } else {
            binding.lsvInfoViewContainer.removeView(view.view)
        }
        if (type != null) {
            scanListener?.onInfoViewChanged(type, false)
        }
    }

    /**
     * The code with the corners it was last seen with inside the frame, or the code as given when
     * it was not seen inside the frame.
     */
    fun scanInfoWithMostRecentCornersInsideFrame(code: DecoderScanInfo): DecoderScanInfo {
        // Looks the code up by value. Only the corners are replaced, taken from the stored
        // in-frame sighting; all other fields come from code.
        val recent = recentScansInsideFrame[code.scannedCode.value] ?: return code
        return code.copy(corners = recent.corners)
    }

    /**
     * Asks the listener for the preview of the focused code; the preview goes to the active state.
     */
    fun loadScannedObject(scanInfo: DecoderScanInfo) {
        // Interaction stays off until animateLoadingCancel, animateErrorCancel or the grab
        // handover callback turns it back on.
        scanListener?.setUserInteractionEnabledWhileScanning(false)
        scanListener?.onFocus(scanInfo, object : ScanPreviewItemLoadedCallback {
            override fun onPreviewLoaded(preview: ScanPreview) {
                // The callback may come on any thread, so the state machine is only touched on the
                // UI thread.
                ThreadUtils.dispatchToUiThread(Runnable { stateMachine.onPreviewUpdate(preview) })
            }
        })
    }

    fun fillProductDetails(previewItem: ScanPreviewItem) {
        binding.lsvPreviewTitle.text = previewItem.title
        val imageUri = previewItem.imageInfo?.imageUri
        // Without an image URI, the fallback drawable is shown instead. Passing null to
        // setImageDrawable clears the image.
        if (imageUri != null) {
            ImageLoader.loadImage(binding.lsvPreviewImage, imageUri)
        } else {
            binding.lsvPreviewImage.setImageDrawable(previewItem.fallbackDrawable)
        }
    }

    /**
     * Moves the view from the barcode's position to its own, growing and fading in on the way.
     */
    fun animateGrabbingBarcode(scanInfo: DecoderScanInfo, view: View, onEnd: () -> Unit) {
        // Places the view's centre on the code's centre. A view at left 100 with width 200 has its
        // centre at 200, so a code centre at x 350 gives translationX 150. The animation then
        // brings the translation back to 0.
        val center = scanInfo.corners.center
        view.visibility = View.VISIBLE
        view.translationX = center.x - (view.left + view.width / 2f)
        view.translationY = center.y - (view.top + view.height / 2f)
        view.scaleX = 0.2f
        view.scaleY = 0.2f
        view.alpha = 0f
        AdditiveAnimator.animate(view, GRAB_DURATION)
            .translationX(0f)
            .translationY(0f)
            .scale(1f)
            .alpha(1f)
            .addEndAction { onEnd() }
            .start()
    }

    fun animatePreviewLoadingSuccess(previewItem: ScanPreviewItem, onEnd: () -> Unit) {
        // The preview container fades in while the loading view fades out. onEnd is tied to the
        // loading fade.
        binding.lsvScanPreviewContainer.visibility = View.VISIBLE
        binding.lsvScanPreviewContainer.alpha = 0f
        AdditiveAnimator.animate(binding.lsvScanPreviewContainer, FADE_DURATION).alpha(1f).start()
        AdditiveAnimator.animate(binding.lsvLoadingProductView, FADE_DURATION)
            .state(CommonAnimationStates.gone(0f))
            .addEndAction { onEnd() }
            .start()
    }

    fun animateLoadingCancel() {
        // Stops the shimmer, fades out the loading, preview and progress layers, and gives
        // interaction back to the user.
        binding.lsvLoadingShimmer.stopShimmer()
        AdditiveAnimator.animate(binding.lsvLoadingProductView, FADE_DURATION).state(CommonAnimationStates.gone(0f)).start()
        AdditiveAnimator.animate(binding.lsvScanPreviewContainer, FADE_DURATION).state(CommonAnimationStates.gone(0f)).start()
        AdditiveAnimator.animate(binding.loadingProgress, FADE_DURATION).alpha(0f).start()
        scanListener?.setUserInteractionEnabledWhileScanning(true)
    }

    fun animateErrorCancel() {
        AdditiveAnimator.animate(binding.lsvErrorLayout, FADE_DURATION).state(CommonAnimationStates.gone(0f)).start()
        scanListener?.setUserInteractionEnabledWhileScanning(true)
    }

    /**
     * Fades the preview's decoration, then hands the preview image over to the listener, which
     * calls back when it has taken the image on.
     */
    fun doPrepareGrabHandoverAnimation(previewItem: ScanPreviewItem, onDone: () -> Unit, fadeDuration: Long) {
        // The handover starts only after the title has faded over fadeDuration.
        AdditiveAnimator.animate(binding.lsvPreviewTitle, fadeDuration)
            .alpha(0f)
            .addEndAction {
                // The Runnable signals that the listener has taken the image on. It then hides the
                // container, restores the title's alpha for the next preview and re-enables
                // interaction before onDone. Because onGrabFinished returns Unit, the elvis branch
                // only runs onDone directly when no listener is set.
                scanListener?.onGrabFinished(previewItem, binding.lsvPreviewImage, Runnable {
                    binding.lsvScanPreviewContainer.visibility = View.GONE
                    binding.lsvPreviewTitle.alpha = 1f
                    scanListener?.setUserInteractionEnabledWhileScanning(true)
                    onDone()
                }) ?: onDone()
            }
            .start()
    }

    /**
     * Reports the view's current size in pixels to the provider through ScanInfoProvider.
     */
    override val scanViewSize: Size
        get() = Size(width, height)

    override fun onScan(value: String, corners: ScannedCodeCorners, type: ScannedCodeType) {
        if (!isScanning || type !in allowedCodeTypes) {
            return
        }
        val scanInfo = DecoderScanInfo(ScannedCode(value, type), corners, Instant.now())
        val isInFocusArea = isInsideFrame(corners)
        // Inside the frame, the view stores the sighting, reports the code once and restarts the
        // lose-focus timer. A code seen every 100 ms therefore keeps focus, and after 500 ms
        // without a sighting it loses focus.
        if (isInFocusArea) {
            recentScansInsideFrame[value] = scanInfo
            if (lastDetectedCode != value) {
                lastDetectedCode = value
                scanListener?.onDetect(scanInfo.scannedCode)
            }
            // A different code inside the frame takes focus directly: onGainFocus is called for it
            // without an onLoseFocus for the previous code.
            if (focusedScanInfo?.scannedCode?.value != value) {
                focusedScanInfo = scanInfo
                stateMachine.onGainFocus(scanInfo)
            }
            removeCallbacks(loseFocusRunnable)
            postDelayed(loseFocusRunnable, LOSE_FOCUS_DELAY)
        } else if (focusedScanInfo?.scannedCode?.value == value) {
            removeCallbacks(loseFocusRunnable)
            loseFocusRunnable.run()
        }
        // Every accepted detection reaches the state machine, with a flag telling whether it was
        // inside the frame.
        stateMachine.onCodeDetected(scanInfo, isInFocusArea)
    }

    /**
     * The licensed decoder stays refused; scanning goes on with the bundled ZXing decoder.
     */
    override fun onLicenceExpired() {
        // The provider swap runs on the UI thread, whatever thread the licence callback arrives
        // on.
        ThreadUtils.dispatchToUiThread(Runnable {
            Timber.w("Decoder licence refused, scanning with ZXing")
            // isScanning is read before stopScanning clears it, so scanning resumes only if it was
            // running.
            val wasScanning = isScanning
            stopScanning()
            // stateMachineEntered stays true, so the restarted scan keeps the machine's current
            // state.
            useProvider(ZXingProvider(context))
            if (wasScanning) {
                startScanning()
            }
        })
    }

    private fun useProvider(provider: ScanProvider) {
        // Removes the previous provider's camera view. On the first call the container is left as
        // it is.
        scanProvider?.let { binding.lsvCameraContainer.removeAllViews() }
        scanProvider = provider
        provider.setResultListener(this)
        provider.setInfoProvider(this)
        // Applies the stored types and focus length, so a replacement provider matches the
        // settings made earlier.
        provider.setAllowedCodeTypes(allowedCodeTypes)
        provider.setPreferredFocusLength(preferredFocusLength)
        binding.lsvCameraContainer.addView(provider.createView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        provider.setLicenceListener(this)
    }

    private fun enterInitialState() {
        stateMachineEntered = true
        stateMachine.onEnterInitialState()
    }

    private fun isInsideFrame(corners: ScannedCodeCorners): Boolean {
        // getHitRect gives the frame's bounds in this view's coordinates. Only the code's centre
        // is tested, so a code partly outside the frame counts when its centre is inside.
        val frame = Rect()
        binding.lsvBarcodeFrame.getHitRect(frame)
        val center = corners.center
        return frame.contains(center.x, center.y)
    }

    private fun updateFrameShape() {
        val frameWidth = resources.getDimensionPixelSize(R.dimen.sc_scanner_frame_width)
        val layoutParams = binding.lsvBarcodeFrame.layoutParams
        layoutParams.width = frameWidth
        // The height equals the width for QR and is half of it otherwise. A width of 600 px gives
        // 600 × 600 or 600 × 300, and integer division turns 601 into a height of 300.
        layoutParams.height = if (preferredCodeType == ScannedCodeType.QR) frameWidth else frameWidth / 2
        binding.lsvBarcodeFrame.layoutParams = layoutParams
    }

    private companion object {
        /**
         * Durations in milliseconds for the grab animation, the fades and the lose-focus delay.
         */
        const val GRAB_DURATION = 300L
        const val FADE_DURATION = 200L
        const val LOSE_FOCUS_DELAY = 500L
    }
}
