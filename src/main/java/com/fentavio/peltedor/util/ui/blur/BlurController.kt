/*
 * Keeps a downscaled copy of the parent layout's pixels behind the target view and blurs it.
 * resize sizes the bitmap and canvas from the target's size, and it must succeed before draw does
 * anything. setPreDrawEnabled hooks draw into the parent's pre-draw pass, so the copy refreshes
 * before every frame.
 */
package com.fentavio.peltedor.util.ui.blur

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import kotlin.math.ceil

internal class BlurController(
    private val target: BlurTarget,
    private val parent: RelativeLayout,
    private var scale: Int
) : BlurProvider {
    private var blurCanvas: BlurCanvas? = null
    private var blurBitmap: Bitmap? = null
    private var bitmapReady = false
    private val engine: BlurEngine by lazy { BlurEngine(target.context) }
    private var radius = 16f

    private val parentLocation = IntArray(2)
    private val targetLocation = IntArray(2)

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        draw()
        true
    }
    private var enabled = true
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        resize(target.measuredWidth, target.measuredHeight)
    }

    /**
     * Resize the blur canvas
     * @param width that needs to blurred
     * @param height that needs to blurred
     */
    override fun resize(width: Int, height: Int) {
        var nonRoundedScaleFactor = engine.scaleFactor()

        val nonRoundedWidth = ceil(width.toFloat() / nonRoundedScaleFactor).toInt()
        val nonRoundedHeight =
            ceil(height.toFloat() / nonRoundedScaleFactor).toInt()
        // A zero side means there is nothing to blur, so the target skips drawing; bitmapReady and
        // any earlier bitmap stay as they were.
        if (nonRoundedWidth == 0 || nonRoundedHeight == 0) {
            target.setWillNotDraw(true)
            return
        }
        target.setWillNotDraw(false)

        var bitmapWidth: Int
        var bitmapHeight: Int

        // Round the width up to a multiple of 64.
        bitmapWidth = nonRoundedWidth
        // For example, width 1000 and height 500 with factor 8 give a width of 125. Since 125 % 64
        // = 61, the bitmap becomes 128 wide, the factor becomes 1000 / 128 = 7.8125, and the
        // height becomes ceil(500 / 7.8125) = 64.
        val remainder = bitmapWidth % 64
        if (remainder != 0) {
            bitmapWidth = bitmapWidth - remainder + 64
        }
        nonRoundedScaleFactor = width / bitmapWidth.toFloat()
        bitmapHeight = ceil(height.toFloat() / nonRoundedScaleFactor).toInt()

        blurBitmap = engine.createBitmap(bitmapWidth, bitmapHeight)
        blurCanvas = blurBitmap?.let { BlurCanvas(it) }
        bitmapReady = true
    }

    /**
     * Manage the pre-drawing of the components
     * @param enabled true if you want to pre-draw, false otherwise
     */
    override fun setPreDrawEnabled(enabled: Boolean) {
        // Removing the listener first keeps it registered at most once, however often this is
        // called.
        parent.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        if (enabled) {
            parent.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    /**
     * Draw the parent into the blur bitmap and blur it
     */
    override fun draw() {
        if (!enabled || !bitmapReady) return
        val cachedBlurCanvas = blurCanvas ?: return
        blurBitmap?.eraseColor(Color.TRANSPARENT)

        cachedBlurCanvas.save()
        parent.getLocationOnScreen(parentLocation)
        target.getLocationOnScreen(targetLocation)
        val dx = targetLocation[0] - parentLocation[0]
        val dy = targetLocation[1] - parentLocation[1]
        val scaleY = target.height / blurBitmap!!.height.toFloat()
        val scaleX = target.width / blurBitmap!!.width.toFloat()
        // Shifting by the target's offset within the parent, in bitmap units, makes the region
        // under the target land at the bitmap's origin. The scale then shrinks the parent's
        // drawing to bitmap size, for example 1/7.8125 for a 1000 px target over 128 px.
        cachedBlurCanvas.translate(-dx / scaleX, -dy / scaleY)

        cachedBlurCanvas.scale(1 / scaleX, 1 / scaleY)

        parent.draw(cachedBlurCanvas)
        cachedBlurCanvas.restore()

        // blur writes back into the same bitmap, so blurCanvas still draws onto it.
        blurBitmap = blurBitmap?.let { engine.blur(it, radius) }
    }
}
