/*
 * An immutable description of a scanned item's preview card. Each "with" function returns a new
 * item with one part replaced and every other field carried over unchanged.
 */
package com.lorrilix.util.scanner

import android.graphics.drawable.Drawable

data class ScanPreviewItem(
    val scanInfo: DecoderScanInfo,
    val item: Any,
    val shrinkToImageBeforeGrabHandover: Boolean,
    val imageInfo: ScanPreviewImageInfo?,
    val title: String,
    val isGrabbable: Boolean,
    val fallbackDrawable: Drawable? = null
) {
    /**
     * Only the image info changes here. An item without image info keeps null, because the safe
     * call skips the update.
     */
    fun withImageLoaded(imageLoaded: Boolean, imageDisplayedInUI: Boolean): ScanPreviewItem =
        ScanPreviewItem(scanInfo, item, shrinkToImageBeforeGrabHandover, imageInfo?.with(imageLoaded, imageDisplayedInUI), title, isGrabbable, fallbackDrawable)

    fun withScanInfo(scanInfo: DecoderScanInfo) =
        ScanPreviewItem(scanInfo, item, shrinkToImageBeforeGrabHandover, imageInfo, title, isGrabbable, fallbackDrawable)
}
