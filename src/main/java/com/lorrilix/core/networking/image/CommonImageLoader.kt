/*
 * Static helpers that turn a base64 string, an image hash or a product's URIs into a load on an
 * ImageView, passing each source on to loadImage overloads that take the view, the source, a
 * corner radius and an optional Glide listener. A hash first becomes a URI from the API caller's
 * base URL, the requested size and a scale. A missing product URI falls back to fallbackImage.jpeg
 * in the app's files directory.
 */
package com.lorrilix.core.networking.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.image.ImageLoader
import com.lorrilix.util.image.ImageSize
import com.lorrilix.util.util.ContextProvider
import java.io.File
import kotlin.jvm.JvmStatic

class CommonImageLoader : ImageLoader() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun loadBase64Image(target: ImageView,
                            base64Image: String?,
                            cornerRadiusPx: Float = 0f,
                            callback: RequestListener<Drawable>? = null) {

            // A null or empty string returns at once, so the view keeps whatever it already showed
            // and the callback is never called.
            if (base64Image.isNullOrEmpty()) {
                return
            }
            loadImage(target, base64Image, cornerRadiusPx, callback)
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(target: ImageView,
                      imageHash: String?,
                      imageSize: ImageSize,
                      cornerRadiusPx: Float = 0f,
                      scale: Int = 2,
                      callback: RequestListener<Drawable>? = null) {

            // This check runs before the API caller is read, so a missing hash builds no URI at
            // all.
            if (imageHash.isNullOrEmpty()) {
                return
            }
            // With the default scale of 2, a call with only target, hash and size still passes a
            // scale of 2 to buildCMSUri.
            val uri = buildCMSUri(APICallerProvider.apiCaller.baseUrl, imageHash, imageSize, scale)
            loadImage(target, uri, cornerRadiusPx, callback)
        }

        @JvmStatic
        @JvmOverloads
        fun loadProductImage(target: ImageView,
                             imageUri: Uri?,
                             thumbnailUri: Uri? = null,
                             cornerRadiusPx: Float = 0f,
                             callback: RequestListener<Drawable>? = null) {

            // Only a non-null thumbnail selects the overload that also receives it. Either way a
            // null main URI is replaced by the fallback file.
            if (thumbnailUri != null) {
                loadImage(target,
                        imageUri ?: buildFileUri(File(ContextProvider.context.filesDir, "fallbackImage.jpeg")),
                        thumbnailUri,
                        cornerRadiusPx,
                        callback)
            } else {
                loadImage(target,
                        imageUri ?: buildFileUri(File(ContextProvider.context.filesDir, "fallbackImage.jpeg")),
                        cornerRadiusPx,
                        callback)
            }
        }

        @JvmStatic
        fun buildProductUri(product: UIProduct, size: ImageSize): Uri {
            // A product with no main image gets the fallback file URI for every size.
            val mainImageUris = product.mainImage ?: return buildFileUri(File(ContextProvider.context.filesDir, "fallbackImage.jpeg"))
            // This when is used as a value and has no else branch, so each new ImageSize constant
            // must get its own branch here before the code compiles.
            return when (size) {
                ImageSize.THUMBNAIL -> mainImageUris.thumbnail
                ImageSize.MAP_ICON -> mainImageUris.icon
                ImageSize.DETAIL_IMAGE -> mainImageUris.detail
            }
        }
    }
}
