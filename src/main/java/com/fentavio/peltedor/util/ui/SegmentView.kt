/*
 * Draws a track over the whole view, then the filled part over it in the same shape; each setter
 * redraws.
 */
package com.fentavio.peltedor.util.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/**
 * A bar that fills from the start to [progress] (0 to 1); [rounded] gives it round ends.
 */
internal class SegmentView(context: Context, private val rounded: Boolean) : View(context) {

    var progress: Float = 0f
        set(value) {
            // Clamped, so 1.3 draws a full bar and -0.2 an empty one.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    var progressColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var trackColor: Int = Color.argb(80, 255, 255, 255)
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height turns both ends into semicircles.
        val radius = if (rounded) height / 2f else 0f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = trackColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        // At zero progress only the track is drawn.
        if (progress <= 0f) return
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        val filled = width * progress
        // Right to left fills from the end: width 200 and progress 0.25 fill 150 to 200. The rect
        // and paint are reused, so drawing allocates nothing.
        if (isRtl) rect.set(width - filled, 0f, width.toFloat(), height.toFloat()) else rect.set(0f, 0f, filled, height.toFloat())
        paint.color = progressColor
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
