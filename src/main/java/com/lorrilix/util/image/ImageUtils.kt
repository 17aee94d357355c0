/*
 * Provides static drawing helpers. One recolors a bitmap with a vertical gradient while keeping
 * its transparency; the other builds a solid circle with a fixed intrinsic size.
 */
package com.lorrilix.util.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class ImageUtils {
    companion object {
        @JvmStatic
        fun addGradientFromTopToBottom(originalBitmap: Bitmap, startColor: Int, endColor: Int): Bitmap {
            val width = originalBitmap.width
            val height = originalBitmap.height

            // A new ARGB_8888 bitmap leaves the original untouched and gives the result an alpha
            // channel.
            val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(updatedBitmap)
            canvas.drawBitmap(originalBitmap, 0f, 0f, null)

            val paint = Paint()
            // CLAMP runs from startColor at y=0 to endColor at y=height.
            paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
            // SRC_IN keeps the gradient only where the copied image has alpha, replacing its
            // colors but keeping its shape.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

            return updatedBitmap
        }

        @JvmStatic
        fun createCircleDrawable(size: Int, color: Int): ShapeDrawable {
            val shapeDrawable = ShapeDrawable(OvalShape())
            // The intrinsic size lets it report size×size when it is placed without explicit
            // bounds.
            shapeDrawable.intrinsicHeight = size
            shapeDrawable.intrinsicWidth = size
            shapeDrawable.paint.color = color
            return shapeDrawable
        }
    }
}
