package com.lorrilix.util.scanner.provider

import android.view.View
import com.quasavex.util.Size
import com.lorrilix.util.scanner.ScannedCodeCorners
import com.lorrilix.util.scanner.ScannedCodeType

/**
 * Camera-backed barcode scanner behind one API. Callers place the view from createView, register
 * listeners, then start the preview and decoding.
 */
interface ScanProvider {

    fun createView(): View

    fun setResultListener(resultListener: ScanResultListener)

    fun setInfoProvider(scanInfoProvider: ScanInfoProvider)

    fun setLicenceListener(licenceListener: ScanLicenceListener)

    /**
     * Sets the desired allowed code types.
     */
    fun setAllowedCodeTypes(types: Array<ScannedCodeType>)

    /**
     * Preferred scan distance, can be near or far.
     */
    fun setPreferredFocusLength(preferredFocusLength: PreferredFocusLength)

    /**
     * Sets some inner components (like ROI) size
     */
    fun setSizeForROI(roiHeight: Int, left: Int, top: Int, roiWidth: Int)

    /**
     * Size of the region scanned for codes, or null when the implementation cannot report one.
     */
    val sizeForROI: Size?

    /**
     * Plays a beep sound
     */
    fun playBeepSound()

    /**
     * Starts video stream
     */
    fun startCameraPreview()

    /**
     * Stops video stream
     */
    fun stopCameraPreview()

    /**
     * Start decoding data
     */
    fun startDecoding()

    /**
     * Stop decoding data
     */
    fun stopDecoding()

    /**
     * Switch camera torch
     */
    fun switchTorch(on: Boolean)

    /**
     * Switch camera focus mode
     */
    fun toggleFocus()


    /**
     * How far the code is expected to be from the camera.
     */
    enum class PreferredFocusLength {
        NEAR, FAR
    }

    /**
     * Receives each decoded code with its text, its corners and its mapped type.
     */
    interface ScanResultListener {
        fun onScan(value: String, corners: ScannedCodeCorners, type: ScannedCodeType)
    }

    /**
     * Gives the scanner the on-screen size of the scan view.
     */
    interface ScanInfoProvider {
        val scanViewSize: Size
    }

    /**
     * Told when the decoder's licence has run out.
     */
    interface ScanLicenceListener {
        fun onLicenceExpired()
    }
}
