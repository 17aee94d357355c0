package de.ralmetra.app.android.models.landingpage

import android.net.Uri
import androidx.compose.runtime.Immutable

@Immutable
data class LandingPageImage(
    /**
     * Alternative text in case the image cannot be loaded.
     */
    val altText: String,

    /**
     * The URL leading to the resource.
     */
    val imageUrl: Uri,

    /**
     * Width of the image.
     */
    val width: Int,

    /**
     * Height of the image.
     */
    val height: Int,

    /**
     * Small encoding of an image based on BlurHash.
     */
    val blurHash: String?
) {

    init {
        // The string form is checked, so an empty or whitespace-only Uri throws
        // IllegalArgumentException when the image is built.
        require(imageUrl.toString().isNotBlank()) {
            "URL of a LandingPageImage must be a contentful Uri, but is '${imageUrl}'."
        }
        // Both dimensions must be at least 1, so a zero or negative size fails construction.
        require(width > 0) {
            "Width of a LandingPageImage must be greater than zero, but is $width."
        }
        require(height > 0) {
            "Height of a LandingPageImage must be greater than zero, but is $height."
        }
    }
}
