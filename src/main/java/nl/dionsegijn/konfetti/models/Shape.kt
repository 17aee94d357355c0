package nl.dionsegijn.konfetti.models

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A shape that can be drawn on a canvas at a given size.
 */
sealed interface Shape {
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    object Square : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    class Rectangle : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            val amountH = size * 0
            val top = (size - amountH) / 2f
            canvas.drawRect(0f, top, size, top + amountH, paint)
        }
    }

    /**
     * Circle drawn which uses the given size as a diameter
     */
    class Circle : Shape {
        companion object {
            /**
             * Shared by every Circle and overwritten at the start of each draw.
             */
            private val bounds = RectF()
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            bounds.set(0f, 0f, size, size)
            canvas.drawOval(bounds, paint)
        }
    }

    /**
     * Drawable drawn which uses the given size as the width for the drawable
     * @param drawable to draw
     * @param tint `true` if the Drawable should use [Paint.getColor] applied to the Drawable, `false` applies only the paint's alpha
     */
    data class DrawableShape(
        val drawable: Drawable,
        val tint: Boolean,
    ) : Shape {
        private val aspectRatio = when {
            // If both intrinsic sizes are unknown, the drawable is treated as square. A 48x24
            // drawable gives 0.5.
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            drawable.intrinsicHeight != -1 && drawable.intrinsicWidth != -1 -> {
                drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
            }
            else -> 0f
        }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            when {
                // SRC_IN replaces the drawable's colours with the paint colour and keeps its own
                // alpha. Either setting stays on the drawable after this call.
                tint -> drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
                else -> drawable.alpha = paint.alpha
            }
            // The height is centred vertically within size. With ratio 0.5 and size 100, the
            // bounds are (0, 25, 100, 75).
            val amountH = (aspectRatio * size).toInt()
            val top = ((size - amountH) / 2f).toInt()
            drawable.setBounds(0, top, size.toInt(), top + amountH)
            drawable.draw(canvas)
        }
    }
}
