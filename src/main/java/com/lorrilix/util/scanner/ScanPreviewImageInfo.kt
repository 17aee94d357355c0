/*
 * Image state for a scan preview. with() keeps the URI and replaces both flags, while
 * imageAlreadyDisplayed can also be changed in place.
 */
package com.lorrilix.util.scanner

import android.net.Uri

data class ScanPreviewImageInfo(val imageUri: Uri, val isImageLoaded: Boolean, var imageAlreadyDisplayed: Boolean = false) {

    fun with(isImageLoaded: Boolean, imageAlreadyDisplayed: Boolean): ScanPreviewImageInfo {
        return ScanPreviewImageInfo(imageUri, isImageLoaded, imageAlreadyDisplayed)
    }
}
