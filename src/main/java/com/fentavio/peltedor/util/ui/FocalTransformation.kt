/*
 * Scales an image to cover the output and shifts it so the focal point lands as near the middle as
 * the edges allow. The three getters normalise the focal values, and drawing, the cache key and
 * equality all use them.
 */
package com.fentavio.peltedor.util.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.fentavio.peltedor.data.FocalData
import java.security.MessageDigest

/**
 * Crops an image to the target size around its focal point ([focalData] x and y in percent of the
 * image, z a zoom of at least 1); without focal data, around the centre.
 */
internal class FocalTransformation(private val focalData: FocalData?) : BitmapTransformation() {

    private val focalX get() = (focalData?.x ?: 50f) / 100f
    private val focalY get() = (focalData?.y ?: 50f) / 100f
    private val zoom get() = (focalData?.z ?: 1f).coerceAtLeast(1f)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The larger ratio covers both sides and zoom enlarges further: 1000x500 into 200x200
        // gives 0.4, so 400x200.
        val scale = maxOf(outWidth.toFloat() / toTransform.width, outHeight.toFloat() / toTransform.height) * zoom
        val scaledWidth = toTransform.width * scale
        val scaledHeight = toTransform.height * scale
        // The offset centres the focal point but is clamped so no empty edge shows. Scaled sizes
        // are never below the output, so the range is valid. At 400 wide into 200, focal 0.5 gives
        // -100 and 0.75 gives -200.
        val dx = (outWidth / 2f - scaledWidth * focalX).coerceIn(outWidth - scaledWidth, 0f)
        val dy = (outHeight / 2f - scaledHeight * focalY).coerceIn(outHeight - scaledHeight, 0f)
        val result = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Null focal data and 50, 50, 1 give the same key, so Glide caches them as one.
        messageDigest.update("$ID-$focalX-$focalY-$zoom".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is FocalTransformation && other.focalX == focalX && other.focalY == focalY && other.zoom == zoom

    override fun hashCode(): Int = "$ID-$focalX-$focalY-$zoom".hashCode()

    private companion object {
        const val ID = "com.fentavio.peltedor.util.ui.FocalTransformation"
    }
}
