/*
 * Rebuilds a clip path whenever its size changes and clips all drawing to it in draw, so children
 * are cut by the zig-zag too.
 */
package com.lorrilix.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the receipt slip's content and cuts its bottom edge into a zig-zag like a torn-off receipt.
 */
class ZigZagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val toothWidth = 8f * resources.displayMetrics.density
    private val toothHeight = 4f * resources.displayMetrics.density
    private val clipPath = Path()

    init {
        // Without this, a FrameLayout skips draw and only dispatches to its children, so the clip
        // would never apply.
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.moveTo(0f, 0f)
        clipPath.lineTo(w.toFloat(), 0f)
        clipPath.lineTo(w.toFloat(), h - toothHeight)
        // Steps left by half a tooth, alternating between the bottom and the tooth top; at density
        // 1 and w=20 the points fall at x 16, 12, 8, 4 and 0.
        var x = w.toFloat()
        var down = true
        while (x > 0f) {
            x = (x - toothWidth / 2).coerceAtLeast(0f)
            clipPath.lineTo(x, if (down) h.toFloat() else h - toothHeight)
            down = !down
        }
        clipPath.close()
    }

    override fun draw(canvas: Canvas) {
        val save = canvas.save()
        if (!clipPath.isEmpty) canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
