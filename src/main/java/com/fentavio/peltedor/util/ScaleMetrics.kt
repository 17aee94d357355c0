/*
 * Derives pixel sizes for a layer from the screen. These cover the full screen rect, the 16:9 rect
 * from ScreenUtils.getAspectRatioRect, and a target size given as percentages of that rect. Each
 * value is computed lazily on first read and then cached. ScreenUtils.updateScreenRect must
 * therefore have run before any getter, or the uninitialized lateinit rect throws. Later screen
 * changes are not reflected in an existing instance.
 */
package com.fentavio.peltedor.util

import android.graphics.Point
import com.fentavio.peltedor.data.ErrorHandler2
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.Position

internal class ScaleMetrics(
    val scaleSettings: LayerItem,
    val scaleSizing: ErrorHandler2,
    val scalePosition: Position,
) {
    private val screenWidth by lazy { ScreenUtils.getScreenRectPx().width().toFloat() }
    private val screenHeight by lazy { ScreenUtils.getScreenRectPx().height().toFloat() }
    /**
     * On a 1080x2400 screen this is 0.45, while the rect ratio below stays near 0.5625 (1080x1920)
     * on any screen, apart from integer truncation.
     */
    private val aspectRatio: Float by lazy { screenWidth / screenHeight }
    private val rectWidth by lazy { (ScreenUtils.getAspectRatioRect().width()).toFloat() }
    private val rectHeight by lazy { (ScreenUtils.getAspectRatioRect().height()).toFloat() }
    private val rectAspectRatio: Float by lazy { rectWidth / rectHeight }
    /**
     * Width is a percentage: 50 on that 1080-px-wide rect gives 540 px.
     */
    private val targetWidth: Float by lazy {
        (scaleSettings.width / 100f * ScreenUtils.getAspectRatioRect().width()
            .toFloat())
    }
    private val targetHeight: Float by lazy {
        (scaleSettings.height / 100f * ScreenUtils.getAspectRatioRect().height()
            .toFloat())
    }
    /**
     * Float division, so a zero target height yields Infinity or NaN rather than throwing.
     */
    private val targetAspectRatio: Float by lazy { targetWidth / targetHeight }
    val origin: Point = Point(0, 0)
    /**
     * This is the full screen size truncated to whole pixels, not the target size.
     */
    private val scaledSize: Point by lazy {
        Point(
            getScreenWidth().toInt(),
            getScreenHeight().toInt(),
        )
    }

    fun getScreenWidth(): Float = screenWidth
    fun getScreenHeight(): Float = screenHeight
    fun getScreenAspectRatio(): Float = aspectRatio

    fun getRectWidth(): Float = rectWidth
    fun getRectHeight(): Float = rectHeight
    fun getRectAspectRatio(): Float = rectAspectRatio

    fun getTargetWidth(): Float = targetWidth
    fun getTargetHeight(): Float = targetHeight
    fun getTargetAspectRatio(): Float = targetAspectRatio

    fun getScaledSize(): Point = scaledSize
}
