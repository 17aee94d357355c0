/*
 * Helpers shared by the scanner tests. RecordingScanListener captures ScanView's callbacks in
 * order and lets a test answer the latest focus request by hand. corners, scan and item build
 * codes and preview items at chosen positions.
 */
package com.lorrilix.util.scanner

import android.net.Uri
import android.widget.ImageView
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import org.threeten.bp.Instant

/** Records what ScanView tells its listener; answers focus requests only when asked to. */
class RecordingScanListener : ScanView.ScanListener {
    val detected = mutableListOf<String>()
    val focused = mutableListOf<String>()
    val interaction = mutableListOf<Boolean>()
    val grabbed = mutableListOf<String>()
    /**
     * Replaced on every onFocus, so answer and fail always reply to the most recent focus; calling
     * them before any focus throws.
     */
    var lastFocus: ScanView.ScanPreviewItemLoadedCallback? = null

    override fun onDetect(code: ScannedCode) { detected += code.value }
    override fun onFocus(scanInfo: DecoderScanInfo, previewItemUpdate: ScanView.ScanPreviewItemLoadedCallback) {
        focused += scanInfo.scannedCode.value
        lastFocus = previewItemUpdate
    }
    override fun onGrabFinished(scanPreviewItem: ScanPreviewItem, imageView: ImageView, grabHandoverCompleteCallback: Runnable) {
        grabbed += scanPreviewItem.title
        // Run at once, so ScanView's grab handover completes immediately.
        grabHandoverCompleteCallback.run()
    }
    override fun setUserInteractionEnabledWhileScanning(isEnabled: Boolean) { interaction += isEnabled }

    fun answer(code: String, item: ScanPreviewItem) = lastFocus!!.onPreviewLoaded(ScanPreview(code, Resource.success(item)))
    fun fail(code: String, type: ResourceError.Type) =
        lastFocus!!.onPreviewLoaded(ScanPreview(code, Resource.error(ResourceError.getError(type), null)))
}

/**
 * Builds a box 20 wide and 10 high centred on (x, y); the defaults give corners (90, 95), (110,
 * 95), (110, 105) and (90, 105).
 */
fun corners(x: Float = 100f, y: Float = 100f) = ScannedCodeCorners(x - 10, y - 5, x + 10, y - 5, x + 10, y + 5, x - 10, y + 5)

fun scan(code: String, at: ScannedCodeCorners = corners(), seen: Instant = Instant.now()) =
    DecoderScanInfo(ScannedCode(code, ScannedCodeType.EAN_13), at, seen)

/**
 * The title is Item plus the code, so item("A") shows Item A; the image counts as already loaded.
 */
fun item(code: String, grabbable: Boolean = false) = ScanPreviewItem(
    scan(code), code, false, ScanPreviewImageInfo(Uri.parse("file:///img/$code.png"), isImageLoaded = true), "Item $code", grabbable
)
