/*
 * Builds image URIs and loads images into ImageView targets through Glide, with a shared fallback
 * drawable read from a file in the app's files directory. The loadImage overloads each build a
 * request from a Uri, a Uri plus a thumbnail, or a base64 string, round the corners when asked,
 * and hand the result to the view. checkCache only reports whether an image is already cached.
 */
package com.lorrilix.util.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorrilix.util.util.ContextProvider
import java.io.File
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

open class ImageLoader {

    companion object {

        /**
         * This is the cached fallback; it stays null while the file is missing or unreadable, so
         * each call reads the file again.
         */
        private var FALLBACK_DRAWABLE: Drawable? = null
        const val FALLBACK_IMAGE = "fallbackImage.jpeg"

        @JvmStatic
        @JvmOverloads
        fun buildCMSUri(baseUrl: String, imageHash: String, imageSize: ImageSize, scale: Int = 2): Uri {
            // baseUrl is joined without a separator, so it must end with a slash; for example,
            // base "b/", hash "h" and the default scale give "b/cms/h/<size>/2", with the size in
            // its string form.
            return Uri.parse("${baseUrl}cms/$imageHash/$imageSize/$scale")
        }

        @JvmStatic
        fun buildFileUri(file: File): Uri {
            return Uri.fromFile(file)
        }

        @JvmStatic
        fun checkCache(context: Context, imageUrl: Uri, callback: (Boolean) -> Unit) {
            Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .onlyRetrieveFromCache(true)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its normal handling; the callback
                        // runs asynchronously, after checkCache has returned.
                        callback.invoke(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback.invoke(true)
                        return false
                    }

                })
                .preload()
        }

        @JvmStatic
        @JvmOverloads
        fun getFallbackDrawable(reload: Boolean = false): Drawable? {
            // reload forces a new read, for when the file on disk has been replaced.
            if (FALLBACK_DRAWABLE == null || reload) {
                FALLBACK_DRAWABLE = Drawable.createFromPath(File(ContextProvider.context.filesDir, FALLBACK_IMAGE).path)
            }

            return FALLBACK_DRAWABLE
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(target: ImageView, imageUri: Uri, cornerRadiusPx: Float = 0f, listener: RequestListener<Drawable>? = null) {
            var requestBuilder = Glide.with(target.context)
                .asDrawable()
                .load(imageUri)
                .error(getFallbackDrawable(false))
                .listener(listener)

            // The radius is truncated to whole pixels, so a radius below one pixel applies no rounding.
            if (cornerRadiusPx >= 1f) {
                requestBuilder = requestBuilder.transform(RoundedCorners(cornerRadiusPx.toInt()))
            }

            requestBuilder.into(target)
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(target: ImageView, imageUri: Uri, thumbnail: Uri, cornerRadiusPx: Float = 0f, listener: RequestListener<Drawable>? = null) {
            // The thumbnail is loaded alongside the main image and shown until the main image is
            // ready; the rounding transform below is set only on the main request.
            var requestBuilder = Glide.with(target.context)
                .asDrawable()
                .load(imageUri)
                .thumbnail(
                    Glide.with(target.context)
                        .asDrawable()
                        .load(thumbnail)
                )
                .error(getFallbackDrawable(false))
                .listener(listener)

            if (cornerRadiusPx >= 1f) {
                requestBuilder = requestBuilder.transform(RoundedCorners(cornerRadiusPx.toInt()))
            }

            requestBuilder.into(target)
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(target: ImageView, base64String: String, cornerRadiusPx: Float = 0f, listener: RequestListener<Drawable>? = null) {
            // Wraps the raw base64 data as a JPEG data URI, which Glide decodes from the string
            // model; no error drawable is set here.
            val base64ImageString = "data:image/jpeg;base64,$base64String"

            var requestBuilder = Glide.with(target.context)
                .asDrawable()
                .load(base64ImageString)
                .listener(listener)

            if (cornerRadiusPx >= 1f) {
                requestBuilder = requestBuilder.transform(RoundedCorners(cornerRadiusPx.toInt()))
            }

            requestBuilder.into(target)
        }
    }
}
