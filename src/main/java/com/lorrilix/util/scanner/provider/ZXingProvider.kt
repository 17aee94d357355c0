/*
 * Adapts a journeyapps BarcodeView to the ScanProvider contract, and the view returned by
 * createView is the one that every camera and decoding call acts on. setAllowedCodeTypes turns
 * scanner code types into ZXing formats and installs a decoder factory built from them.
 * startDecoding and stopDecoding attach and detach a continuous callback. That callback turns each
 * result into view-space corners and a ScannedCodeType for the result listener.
 */
package com.lorrilix.util.scanner.provider

import android.content.Context
import android.view.View
import com.quasavex.util.Size
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.ScannedCodeType

class ZXingProvider(context: Context) : ScanProvider {

    /**
     * Null until setResultListener is called, so results decoded before then are dropped by the
     * safe call in the callback.
     */
    private var mScanResultListener: ScanProvider.ScanResultListener? = null
    private var mScanInfoProvider: ScanProvider.ScanInfoProvider? = null
    /**
     * Starts as every ScannedCodeType, and getFormats checks this field, so setAllowedCodeTypes
     * assigns it before building formats.
     */
    private var allowedCodeTypes: Array<ScannedCodeType> = ScannedCodeType.values()
    private var mScannerView: BarcodeView = BarcodeView(context)

    /**
     * Builds ZXing formats by checking allowedCodeTypes for each of seven supported types, and an
     * empty types array yields an empty list.
     */
    private fun getFormats(types: Array<ScannedCodeType>) : MutableList<BarcodeFormat> {
        val result = mutableListOf<BarcodeFormat>()
        for (type in types) {
            if (allowedCodeTypes.contains(ScannedCodeType.CODE_128)) {
                result.add(BarcodeFormat.CODE_128)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.QR)) {
                result.add(BarcodeFormat.QR_CODE)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.EAN_13)) {
                result.add(BarcodeFormat.EAN_13)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.EAN_8)) {
                result.add(BarcodeFormat.EAN_8)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.ITF)) {
                result.add(BarcodeFormat.ITF)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.RSS_EXPANDED)) {
                result.add(BarcodeFormat.RSS_EXPANDED)
            }
            if (allowedCodeTypes.contains(ScannedCodeType.AZTEC)) {
                result.add(BarcodeFormat.AZTEC)
            }
        }

        return result
    }

    /**
     * Reports the view's current pixel size, which is 0 by 0 until layout; the getter never
     * returns null.
     */
    override val sizeForROI: Size?
        get() = Size(mScannerView.width, mScannerView.height)

    /**
     * 0 is SoundEffectConstants.CLICK, so this asks the view for the standard click sound, played
     * only when its sound effects are enabled.
     */
    override fun playBeepSound() {
        mScannerView.playSoundEffect(0)
    }

    override fun setSizeForROI(roiHeight: Int, left: Int, top: Int, roiWidth: Int) {
    }

    /**
     * Replaces the decoder factory so the new format set applies from then on; the field
     * assignment must stay before getFormats.
     */
    override fun setAllowedCodeTypes(types: Array<ScannedCodeType>) {
        allowedCodeTypes = types

        val barcodeFormats = getFormats(types)
        val defaultDecoderFactory = DefaultDecoderFactory(barcodeFormats)
        mScannerView.decoderFactory = defaultDecoderFactory
    }

    override fun startCameraPreview() {
        mScannerView.resume()
    }

    /**
     * decodeContinuous keeps calling mResultHandler for each decoded frame until stopDecoding
     * detaches it.
     */
    override fun startDecoding() {
        mScannerView.decodeContinuous(mResultHandler)
    }

    override fun stopCameraPreview() {
        mScannerView.pause()
    }

    override fun stopDecoding() {
        mScannerView.stopDecoding()
    }

    override fun switchTorch(on: Boolean) {
        mScannerView.setTorch(on)
    }

    override fun toggleFocus() {
    }

    override fun createView(): View {
        return mScannerView
    }

    override fun setInfoProvider(scanInfoProvider: ScanProvider.ScanInfoProvider) {
        mScanInfoProvider = scanInfoProvider
    }

    override fun setLicenceListener(licenceListener: ScanProvider.ScanLicenceListener) {
    }

    override fun setPreferredFocusLength(preferredFocusLength: ScanProvider.PreferredFocusLength) {
    }

    override fun setResultListener(resultListener: ScanProvider.ScanResultListener) {
        this.mScanResultListener = resultListener
    }

    /**
     * Converts each ZXing result into the scanner's corner and type model before notifying the
     * listener, and ignores null results.
     */
    private val mResultHandler = object: BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            if (result == null) return

            // Vertical padding in view pixels, because the box is built from only two result
            // points.
            val cornersOffset = 80f

            // Point 0 gives both left corners and point 1 both right corners, each scaled by view
            // size over framing-rect size. For example, x 300 with a 1080 px view and a 720 px
            // framing rect gives 450. A y of 200 at ratio 1 gives a top of 120 and a bottom of
            // 280.
            val corners = ScannedCodeCorners(
                tl_x = result.result.resultPoints[0].x * mScannerView.measuredWidth / mScannerView.framingRect.width(),
                tl_y = result.result.resultPoints[0].y * mScannerView.measuredHeight / mScannerView.framingRect.height() - cornersOffset,
                tr_x = result.result.resultPoints[1].x * mScannerView.measuredWidth / mScannerView.framingRect.width(),
                tr_y = result.result.resultPoints[1].y * mScannerView.measuredHeight / mScannerView.framingRect.height() - cornersOffset,
                br_x = result.result.resultPoints[1].x * mScannerView.measuredWidth / mScannerView.framingRect.width(),
                br_y = result.result.resultPoints[1].y * mScannerView.measuredHeight / mScannerView.framingRect.height() + cornersOffset,
                bl_x = result.result.resultPoints[0].x * mScannerView.measuredWidth / mScannerView.framingRect.width(),
                bl_y = result.result.resultPoints[0].y * mScannerView.measuredHeight / mScannerView.framingRect.height() + cornersOffset
            )

            // Reverses getFormats' mapping, and any other ZXing format is reported as UNKNOWN
            // rather than dropped.
            val codeType = when (result.result.barcodeFormat) {
                BarcodeFormat.QR_CODE      -> ScannedCodeType.QR
                BarcodeFormat.AZTEC        -> ScannedCodeType.AZTEC
                BarcodeFormat.CODE_128     -> ScannedCodeType.CODE_128
                BarcodeFormat.EAN_13       -> ScannedCodeType.EAN_13
                BarcodeFormat.EAN_8        -> ScannedCodeType.EAN_8
                BarcodeFormat.ITF          -> ScannedCodeType.ITF
                BarcodeFormat.RSS_EXPANDED -> ScannedCodeType.RSS_EXPANDED
                else                       -> ScannedCodeType.UNKNOWN
            }

            mScanResultListener?.onScan(result.result.text, corners, codeType)
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
    }
}
