/*
 * scanningView builds a ScanView that is measured, laid out at 1080x1920 and started, with a
 * Cortex licence key stored beforehand. The tests then call onScan directly with corners either at
 * inside, the centre of the barcode frame, or at (1000, 1800). They check which decoder view was
 * chosen, which sightings reach the listener, and that ZXingProvider can reopen its camera.
 */
package com.lorrilix.util.scanner

import android.graphics.Rect
import android.view.View
import at.quaratro.common.util.R
import com.journeyapps.barcodescanner.BarcodeView
import com.lorrilix.util.scanner.provider.ZXingProvider
import com.lorrilix.util.util.ContextProvider
import com.lorrilix.util.util.PreferencesUtil
import com.quasavex.decoder.CortexDecoderLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A ScanView laid out on a 1080x1920 screen and scanning; [inside] lies in its scan frame. */
fun scanningView(listener: ScanView.ScanListener): ScanView {
    ContextProvider.context = RuntimeEnvironment.getApplication()
    // Stored before the view is created; the decoder library still reports itself unlicensed, as
    // the first test asserts.
    PreferencesUtil.of(ContextProvider.context).putString(R.string.sc_pref_cortex_licence_key, "TEST-LICENCE-KEY-0001")
    return ScanView(ContextProvider.context).apply {
        setScanListener(listener)
        // Exact measure and layout give the barcode frame a real hit rect for inside to use.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        startScanning()
    }
}

val ScanView.inside: ScannedCodeCorners
    get() = Rect().also { binding.lsvBarcodeFrame.getHitRect(it) }.let { corners(it.exactCenterX(), it.exactCenterY()) }

@RunWith(RobolectricTestRunner::class)
class ScanViewTest {

    private val listener = RecordingScanListener()
    private lateinit var view: ScanView

    @Before
    fun setUp() {
        view = scanningView(listener)
    }

    @Test
    fun refusedLicenceSwitchesToTheBundledZXingDecoder() {
        assertFalse(CortexDecoderLibrary.getInstance(ContextProvider.context).isLicensed())
        assertEquals(1, view.binding.lsvCameraContainer.childCount)
        assertTrue(view.binding.lsvCameraContainer.getChildAt(0) is BarcodeView)
    }

    @Test
    fun codesInsideTheFrameAreReportedOnceAndOthersIgnored() {
        // Only EAN-13 is allowed, which is why the QR sighting below is ignored.
        view.setAllowedCodeTypes(arrayOf(ScannedCodeType.EAN_13))

        // A point near the bottom-right corner, outside the scan frame, so it is ignored.
        view.onScan("A", corners(1000f, 1800f), ScannedCodeType.EAN_13)
        view.onScan("A", view.inside, ScannedCodeType.EAN_13)
        // The same code seen again in the frame is not reported a second time.
        view.onScan("A", view.inside, ScannedCodeType.EAN_13)
        view.onScan("Q", view.inside, ScannedCodeType.QR)
        assertEquals(listOf("A"), listener.detected)
        assertEquals(listOf("A"), listener.focused)

        view.stopScanning()
        // After stopScanning, a code in the frame is not detected.
        view.onScan("B", view.inside, ScannedCodeType.EAN_13)
        assertEquals(listOf("A"), listener.detected)
    }

    @Test
    fun theZXingCameraOpensAgainWhenItsPreviewIsRestarted() {
        val provider = ZXingProvider(ContextProvider.context)
        provider.startCameraPreview()
        provider.startDecoding()
        provider.stopCameraPreview()
        provider.startCameraPreview()
        assertNotNull((provider.createView() as BarcodeView).cameraInstance)
        provider.stopCameraPreview()
    }
}
