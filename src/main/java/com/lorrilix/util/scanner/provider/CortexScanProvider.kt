/*
 * Adapts the Cortex decoder library to the app's ScanProvider interface: it configures the
 * decoder, enables symbologies, runs the camera preview and turns decode callbacks into scan
 * results. Construction applies fixed beep, vibration, focus, sample-quality and torch settings,
 * and setLicenceListener activates the licence from stored preferences or string resources.
 * startDecoding writes the allowed code types to preferences and native settings, registers this
 * object as the decoder callback and starts the preview. Each decoded string that comes with
 * corner data is mapped to a ScannedCodeType, and its first corner set is rescaled to view
 * coordinates for the current display rotation. The result is then posted to the UI thread, and
 * the focus mode lives in the companion object, so every instance shares it.
 */
package com.lorrilix.util.scanner.provider

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.quasavex.camera.Focus
import com.quasavex.decoder.CortexDecoderLibrary
import com.quasavex.decoder.CortexDecoderLibraryCallback
import com.quasavex.licensing.LicenseCallback
import com.quasavex.licensing.LicenseStatusCode
import com.quasavex.symbology.Symbologies
import com.quasavex.symbology.SymbologyType
import com.quasavex.util.Codewords
import com.quasavex.util.PrefUtil
import com.quasavex.util.Size
import com.lorrilix.util.R
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.ScannedCodeType
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.PreferencesUtil

import timber.log.Timber

/**
 * Implements the app's provider contract and also receives the decoder's callbacks, which it gets
 * once startDecoding sets it as the callback.
 */
class CortexScanProvider : ScanProvider, CortexDecoderLibraryCallback {

    /**
     * The listener and the providers below are optional; every call on them uses a safe call, so
     * events that arrive before they are set are dropped without error.
     */
    private var mScanResultListener: ScanProvider.ScanResultListener? = null
    private var mScanLicenceListener: ScanProvider.ScanLicenceListener? = null
    private var mScanInfoProvider: ScanProvider.ScanInfoProvider? = null

    /**
     * Resolved lazily on first use, which is the first rotation lookup when corners are converted.
     */
    private val defaultDisplay: Display by lazy {
        (ContextProvider.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    /**
     * Obtained once at construction; every later call in this class goes through this one
     * reference.
     */
    private var mCortexDecoderLibrary = CortexDecoderLibrary.getInstance(ContextProvider.context)
    /**
     * Starts as every ScannedCodeType, so all handled symbologies are enabled unless
     * setAllowedCodeTypes narrows the list before startDecoding.
     */
    private var allowedCodeTypes: Array<ScannedCodeType> = ScannedCodeType.values()

    override fun setResultListener(resultListener: ScanProvider.ScanResultListener) {
        mScanResultListener = resultListener
    }

    override fun setInfoProvider(scanInfoProvider: ScanProvider.ScanInfoProvider) {
        mScanInfoProvider = scanInfoProvider
    }

    override fun setLicenceListener(licenceListener: ScanProvider.ScanLicenceListener) {
        mScanLicenceListener = licenceListener

        // The callback is installed before activateLicense is called, so the activation result
        // reaches it.
        mCortexDecoderLibrary.licenseCallback = object : LicenseCallback {
            override fun onActivationResult(statusCode: LicenseStatusCode?) {
                // Only expired and invalid statuses notify the listener; any other status,
                // including null, is ignored.
                if (statusCode == LicenseStatusCode.LicenseStatus_LicenseExpired ||
                    statusCode == LicenseStatusCode.LicenseStatus_LicenseInvalid
                ) {
                    Timber.e("LicenseStatusCode: $statusCode")
                    mScanLicenceListener?.onLicenceExpired()
                }
            }

            fun onDeviceIDResult(resultCode: Int, data: String?) {}
        }

        val customerId = PreferencesUtil.of(ContextProvider.context)
            .getString(R.string.sc_pref_cortex_customer_id, null)

        // A customer id stored in preferences wins; the bundled string resource is used only when
        // no stored value exists.
        val customerIdString = customerId ?: ContextProvider.context.getString(R.string.sc_cortex_customer_id)

        val licenceKey = PreferencesUtil.of(ContextProvider.context)
            .getString(R.string.sc_pref_cortex_licence_key, null)

        val licenceString = licenceKey ?: ContextProvider.context.getString(R.string.sc_cortex_licence_key)

        // The customer id is set before the licence key is activated.
        CortexDecoderLibrary.setCustomerId(customerIdString)
        mCortexDecoderLibrary.activateLicense(licenceString)
    }

    override fun setPreferredFocusLength(preferredFocusLength: ScanProvider.PreferredFocusLength) {
        // NEAR maps to 6.0 and FAR to 12.0; 6.0 is also the distance set at construction.
        val focusDistance = when (preferredFocusLength) {
            ScanProvider.PreferredFocusLength.NEAR -> 6.0f
            ScanProvider.PreferredFocusLength.FAR -> 12.0f
        }
        mCortexDecoderLibrary.focusDistance = focusDistance
        // The camera is released after the new distance is set, as in init.
        mCortexDecoderLibrary.cameraWrapper.releaseCamera()
    }

    /**
     * Property initializers above run first, so mCortexDecoderLibrary is already assigned here.
     */
    init {
        // Disable beep on decode
        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.beepOnDecode = false

        // Set the beep sound
        CortexDecoderLibrary.checkInstance()
        with(mCortexDecoderLibrary.beepPlayer) {
            // Selects the player's first sound; beepOnDecode is off, so it is heard only through
            // playBeepSound.
            soundId = firstSoundId
        }

        // Disable vibrate on successful decode event
        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.vibrateOnDecode = false

        // Disable the saving of debug images.
        // WRITE_EXTERNAL_STORAGE permission must be granted.
        if (ContextCompat.checkSelfPermission(
                mCortexDecoderLibrary.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The permission check only guards this instance check; saveDebugImages below is set
            // to false either way.
            CortexDecoderLibrary.checkInstance()
        }
        mCortexDecoderLibrary.saveDebugImages = false

        // Set debug mode.
        mCortexDecoderLibrary.debugMode = 0

        // Apply the current focus mode.
        CortexDecoderLibrary.checkInstance()
        // Applies the shared companion focus, so a new instance starts with whatever mode the last
        // toggleFocus left.
        mCortexDecoderLibrary.cameraWrapper.setFocus(focus)

        // Set the near focus distance.
        mCortexDecoderLibrary.focusDistance = 6f
        mCortexDecoderLibrary.cameraWrapper.releaseCamera()

        // The sample quality
        mCortexDecoderLibrary.sampleQuality = 50

        // Turn the torch off
        CortexDecoderLibrary.checkInstance()
        // flashOn is always set, but setTorch is called only when a preview is already active.
        mCortexDecoderLibrary.flashOn = false

        // Apply the torch state if the preview is already running.
        if (mCortexDecoderLibrary.previewActive) {
            mCortexDecoderLibrary.cameraWrapper.setTorch(false)
        }
    }

    override fun setAllowedCodeTypes(types: Array<ScannedCodeType>) {
        // Only stores the list; the decoder sees it at the next startDecoding, through
        // refreshBarcodeTypes.
        allowedCodeTypes = types
    }

    /**
     * For each handled type, the value is 1 when the type is in allowedCodeTypes and 0 otherwise;
     * it is written both to preferences under a fixed key and to the native layer with
     * setNativeInt. For example, a list holding only QR gives 1 for the QR key and 0 for all the
     * others.
     */
    private fun refreshBarcodeTypes() {
        // For enabling code128 change.
        var context = ContextProvider.context
        var value = if (allowedCodeTypes.contains(ScannedCodeType.CODE_128)) 1 else 0
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_Code128_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            110,
            value
        )

        // For enabling QR change.
        Symbologies.QRProperties()
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.QR)) 1 else 0
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_QR_ENABLE"
        )
        CortexDecoderLibrary.setNativeInt(
            102,
            value
        )

        // For enabling EAN_13 change.
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.EAN_13)) 1 else 0
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_EAN13_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            117,
            value
        )

        // For enabling EAN_8 change.
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.EAN_8)) 1 else 0
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_EAN8_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            118,
            value
        )
        // For enabling Interleaved 25 type change.
        Symbologies.Interleaved2of5Properties()
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.ITF)) 1 else 0
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_Interleaved2Of5_Enable"
        )
        CortexDecoderLibrary.setNativeInt(113, value)

        // For enabling GS1databar / RSS Expanded value.
        context = ContextProvider.context
        // One flag, from RSS_EXPANDED, drives all five DataBar keys and native values written
        // below.
        value = if (allowedCodeTypes.contains(ScannedCodeType.RSS_EXPANDED)) 1 else 0

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_GS1DataBar14_OmniTruncatedDecoding"
        )
        CortexDecoderLibrary.setNativeInt(
            119,
            value
        )

        // This is where we set all the options for gs1databar selection properties
        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_GS1DataBar14_LimitedDecoding"
        )
        CortexDecoderLibrary.setNativeInt(
            121,
            value
        )

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_GS1DataBar14_StackedDecoding"
        )
        CortexDecoderLibrary.setNativeInt(
            120,
            value
        )

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_GS1DataBar14_ExpandedDecoding"
        )
        CortexDecoderLibrary.setNativeInt(
            122,
            value
        )

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_GS1DataBar14_ExpandedStackDecoding"
        )
        CortexDecoderLibrary.setNativeInt(
            123,
            value
        )


        // For enabling aztec change.
        Symbologies.AztecProperties()
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.AZTEC)) 1 else 0

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_Aztec_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            103,
            value
        )

        // For enabling UPC_A change.
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.UPC_A)) 1 else 0

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_UPCA_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            115,
            value
        )

        // For enabling UPC_E change.
        context = ContextProvider.context
        value = if (allowedCodeTypes.contains(ScannedCodeType.UPC_E)) 1 else 0

        PrefUtil.putInt(
            context,
            value,
            "CDSDK_SYM_UPCE_Enable"
        )
        CortexDecoderLibrary.setNativeInt(
            116,
            value
        )
    }

    /**
     * Always returns the same preview view instance from the camera wrapper.
     */
    override fun createView(): View {
        // An Android view can have only one parent, and adding one that still has a parent throws,
        // so it is detached from any earlier container first.
        if (mCortexDecoderLibrary.cameraWrapper.previewView.parent != null) {
            // Remove cameraPreview from current parent before attaching to another one
            (mCortexDecoderLibrary.cameraWrapper.previewView.parent as ViewGroup).removeView(
                mCortexDecoderLibrary.cameraWrapper.previewView
            )
        }
        return mCortexDecoderLibrary.cameraWrapper.previewView
    }

    /**
     * Passes the decoder's reader size straight through; it is also the size the corner conversion
     * scales against.
     */
    override val sizeForROI: Size?
        get() = mCortexDecoderLibrary.readerSize

    /**
     * The symbology flags are refreshed and the callback is set before startPreview, so the first
     * decodes use the current types and are delivered here.
     */
    override fun startDecoding() {
        refreshBarcodeTypes()

        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.callback = this
        mCortexDecoderLibrary.startPreview()
    }

    override fun playBeepSound() {
        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.beepPlayer.playBeep()
    }

    override fun startCameraPreview() {
        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.cameraWrapper.startCameraPreview()
    }

    override fun stopCameraPreview() {
        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.cameraWrapper.stopCameraPreview()
    }

    override fun stopDecoding() {
        // Unlike startDecoding, this leaves the callback and the symbology settings as they are.
        mCortexDecoderLibrary.stopPreview()
    }

    override fun switchTorch(on: Boolean) {
        try {
            CortexDecoderLibrary.checkInstance()
            // The requested state is stored even when no preview is running.
            mCortexDecoderLibrary.flashOn = on

            // Apply the torch state if the preview is already running.
            if (mCortexDecoderLibrary.previewActive) {
                // While a preview is active the torch is switched at once.
                mCortexDecoderLibrary.cameraWrapper.setTorch(on)
            }
        } catch (_: IllegalStateException) {
            // Exception: CameraDevice was already closed
            Timber.e("Ignoring spurious 'CameraDevice was already closed' exception.")
        }
    }

    override fun setSizeForROI(roiHeight: Int, left: Int, top: Int, roiWidth: Int) {
        //Cortex does not support ROI
        CortexDecoderLibrary.checkInstance()
        CortexDecoderLibrary.checkInstance()
        CortexDecoderLibrary.checkInstance()
        CortexDecoderLibrary.checkInstance()
        CortexDecoderLibrary.checkInstance()
    }

    /**
     * Flips between fixed and auto focus; any value other than Focus_Fix becomes Focus_Fix.
     * Because focus is in the companion object, the change outlives this instance.
     */
    override fun toggleFocus() {
        focus = if (focus == Focus.Focus_Fix) {
            Focus.Focus_Auto
        } else {
            Focus.Focus_Fix
        }

        CortexDecoderLibrary.checkInstance()
        mCortexDecoderLibrary.cameraWrapper.setFocus(focus)
    }

    /////////////  CortexDecoderLibraryCallback  ///////////////

    fun multiFrameDecodeCount(decodeCount: Int) {}

    fun receivedDecodedCodewordsData(codewords: Codewords?) {}

    /**
     * Only the decoded string and the first corner set are used; callbacks with null or empty
     * data, or with no corner lists, deliver nothing.
     */
    override fun receivedDecodedData(code: String?, symbologyType: SymbologyType?) {
        // The corner lists are copied into a new list, so the lambda below keeps this list even if
        // the decoder replaces its own.
        val barcodeCorners = mCortexDecoderLibrary.cornerLists?.toMutableList() ?: mutableListOf()

        val data = code

        if (data.isNullOrEmpty()) {
            return
        }

        if (barcodeCorners.isEmpty()) {
            return
        }

        // The four DataBar variants all map to RSS_EXPANDED; any other symbology, or null, becomes
        // UNKNOWN.
        val type = when (symbologyType) {
            SymbologyType.SymbologyType_QR -> ScannedCodeType.QR
            SymbologyType.SymbologyType_Aztec -> ScannedCodeType.AZTEC
            SymbologyType.SymbologyType_EAN13 -> ScannedCodeType.EAN_13
            SymbologyType.SymbologyType_EAN8 -> ScannedCodeType.EAN_8
            SymbologyType.SymbologyType_Code128 -> ScannedCodeType.CODE_128
            SymbologyType.SymbologyType_UPCA -> ScannedCodeType.UPC_A
            SymbologyType.SymbologyType_UPCE -> ScannedCodeType.UPC_E
            SymbologyType.SymbologyType_Interleaved2of5 -> ScannedCodeType.ITF
            SymbologyType.SymbologyType_DataBarExpanded, SymbologyType.SymbologyType_DataBarExpandedStacked, SymbologyType.SymbologyType_DataBarLimited, SymbologyType.SymbologyType_DataBarStacked -> ScannedCodeType.RSS_EXPANDED
            else -> ScannedCodeType.UNKNOWN
        }

        // The listener runs on the UI thread. readerSize is read inside the lambda, so it is the
        // size current when the lambda runs, not when decoding finished.
        ThreadUtils.dispatchToUiThread {
            mScanResultListener?.onScan(
                data,
                getBarcodeCornersPoints(mCortexDecoderLibrary.readerSize, barcodeCorners[0]),
                type
            )
        }
    }

    /**
     * Multi-code, failure and raw-corner callbacks are ignored here.
     */
    override fun receiveMultipleBarcodeCorners(cornersList: MutableList<Any?>?) {}

    override fun barcodeDecodeFailed(result: Boolean) {}

    override fun receivedMultipleDecodedData(data: Array<out String>?, types: Array<out SymbologyType>?) {}

    override fun receiveBarcodeCorners(corners: IntArray?) {}

    //////////////// Utility methods. /////////////////

    /**
     * This method resize barcode corners base on screen orientation.
     */
    private fun getBarcodeCornersPoints(readerSize: Size, corners: IntArray): ScannedCodeCorners {
        // The on-screen size of the reader is taken from the camera preview view
        val readerView = mCortexDecoderLibrary.cameraWrapper.previewView
        // A view that is null or not yet laid out gives 0, which makes factor 0 and collapses all
        // points to the offset edges.
        val readerWidth = readerView?.width ?: 0
        val readerHeight = readerView?.height ?: 0

        // The scan view height is used when available, otherwise the reader height
        val fullScreenWithHeight = mScanInfoProvider?.scanViewSize?.height ?: readerHeight

        // If the reader is taller than the scan view, the heightOffset shifts the y coordinates
        // when we resize our barcode coordinates. For full screen scan view this value will be 0
        val heightOffset =
            if (readerHeight > fullScreenWithHeight) ((readerHeight - fullScreenWithHeight) * 0.5).toInt() else 0

        // The smaller side of the reader view is scaled against the reader size height
        val factor =
            if (readerWidth <= readerHeight) readerWidth.toFloat() / readerSize.height else readerHeight.toFloat() / readerSize.height

        // ROTATION_90 uses inverseLandscapeCorners and ROTATION_270 uses landscapeCorners; any
        // other value falls back to portrait.
        return when (defaultDisplay.rotation) {
            Surface.ROTATION_0 -> portraitCorners(corners, factor, readerWidth, heightOffset)
            Surface.ROTATION_90 -> inverseLandscapeCorners(corners, factor, heightOffset)
            Surface.ROTATION_180 -> inversePortraitCorners(corners, factor, readerHeight, heightOffset)
            Surface.ROTATION_270 -> landscapeCorners(corners, factor, readerWidth, readerHeight, heightOffset)
            else -> portraitCorners(corners, factor, readerWidth, heightOffset)
        }
    }

    /**
     * Swaps the axes: x = width - c[odd] * factor and y = c[even] * factor - heightOffset.
     * Example: c0 = 500, c1 = 200, factor 1.0, width 1080 and offset 100 give (880, 400). Indices
     * 0 to 7 are read, so corners needs at least eight entries.
     */
    private fun portraitCorners(corners: IntArray, factor: Float, width: Int, heightOffset: Int): ScannedCodeCorners {
        return ScannedCodeCorners(
            (corners[1] * factor * -1) + width,
            (corners[0] * factor) - heightOffset,

            (corners[3] * factor * -1) + width,
            (corners[2] * factor) - heightOffset,

            (corners[5] * factor * -1) + width,
            (corners[4] * factor) - heightOffset,

            (corners[7] * factor * -1) + width,
            (corners[6] * factor) - heightOffset
        )
    }

    /**
     * Both axes are mirrored: x = width - c0*factor, y = height - c1*factor - heightOffset. As in
     * the other orientations, the offset is subtracted.
     */
    private fun landscapeCorners(corners: IntArray, factor: Float, width: Int, height: Int, heightOffset: Int): ScannedCodeCorners {
        // The "- (height * -1)" term adds height. Example: c0 = 300, c1 = 100, factor 1.0, width
        // 2000, height 1080 and offset 0 give (1700, 980).
        return ScannedCodeCorners(
            (corners[0] * factor * -1) + width,
            (corners[1] * factor * -1) - (height * -1) - heightOffset,

            (corners[2] * factor * -1) + width,
            (corners[3] * factor * -1) - (height * -1) - heightOffset,

            (corners[4] * factor * -1) + width,
            (corners[5] * factor * -1) - (height * -1) - heightOffset,

            (corners[6] * factor * -1) + width,
            (corners[7] * factor * -1) - (height * -1) - heightOffset
        )
    }

    /**
     * Swaps the axes and mirrors y: x = c[odd] * factor and y = height - c[even] * factor -
     * heightOffset. Example: c0 = 500, c1 = 200, factor 1.0, height 2000 and offset 100 give (200,
     * 1400).
     */
    private fun inversePortraitCorners(corners: IntArray, factor: Float, height: Int, heightOffset: Int): ScannedCodeCorners {
        return ScannedCodeCorners(
            (corners[1] * factor),
            (corners[0] * factor * -1) + height - heightOffset,

            (corners[3] * factor),
            (corners[2] * factor * -1) + height - heightOffset,

            (corners[5] * factor),
            (corners[4] * factor * -1) + height - heightOffset,

            (corners[7] * factor),
            (corners[6] * factor * -1) + height - heightOffset
        )
    }

    /**
     * Keeps the axes unmirrored: x = c[even] * factor and y = c[odd] * factor - heightOffset.
     */
    private fun inverseLandscapeCorners(corners: IntArray, factor: Float, heightOffset: Int): ScannedCodeCorners {
        return ScannedCodeCorners(
            corners[0] * factor,
            (corners[1] * factor) - heightOffset,

            corners[2] * factor,
            (corners[3] * factor) - heightOffset,

            corners[4] * factor,
            (corners[5] * factor) - heightOffset,

            corners[6] * factor,
            (corners[7] * factor) - heightOffset
        )
    }

    companion object {
        /**
         * Starts as auto focus; it is read in init and flipped by toggleFocus, and is shared by
         * every instance in the process.
         */
        var focus: Focus = Focus.Focus_Auto
    }
}
