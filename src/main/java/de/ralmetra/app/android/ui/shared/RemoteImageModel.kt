/*
 * Read-only image data for the UI. from() copies the url, alt text and note of a product's
 * RemoteImage into the internal data-class implementation.
 */
package de.ralmetra.app.android.ui.shared

import de.ralmetra.app.android.models.product.Product

interface RemoteImageModel {

    val imageUrl: String?
    val altText: String?
    val note: String?

    companion object {
        fun from(remoteImage: Product.RemoteImage): RemoteImageModel = RemoteImageModelImpl(
            imageUrl = remoteImage.imageUrl,
            altText = remoteImage.altText,
            note = remoteImage.note
        )
    }
}
