/*
 * ImageView extensions that pass a Uri, a base64 string, or a product image with an optional
 * thumbnail to shared loaders, along with a corner radius (default 0) and an optional Glide
 * RequestListener, unchanged.
 */
package com.lorrilix.core.support.extensions

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.util.image.ImageLoader

fun ImageView.loadImage(
        imageUri: Uri,
        cornerRadius: Float = 0f,
        listener: RequestListener<Drawable>? = null
) {
    ImageLoader.loadImage(this, imageUri, cornerRadius, listener)
}

fun ImageView.loadProductImage(
        imageUri: Uri?,
        thumbnailUri: Uri? = null,
        cornerRadius: Float = 0f,
        listener: RequestListener<Drawable>? = null
) {
    // Unlike the other two, product images go through CommonImageLoader and accept a null Uri.
    CommonImageLoader.loadProductImage(this, imageUri, thumbnailUri, cornerRadius, listener)
}

fun ImageView.loadImage(
        base64: String,
        cornerRadius: Float = 0f,
        listener: RequestListener<Drawable>? = null
) {
    ImageLoader.loadImage(this, base64, cornerRadius, listener)
}
