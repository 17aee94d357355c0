/*
 * Draws an ImageBitmap stretched to the draw scope's bounds and sends any Exception thrown while
 * drawing to onError instead of letting it propagate. Compose sets alpha and color filter through
 * applyAlpha and applyColorFilter, and onDraw reads them when it draws. The intrinsic size is the
 * bitmap's pixel size.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import kotlin.math.roundToInt

/**
 * Modified analog to [androidx.compose.ui.graphics.painter.BitmapPainter] with the capability to
 * handle crashes resulting from an error when drawing the bitmap.
 */
internal class NonCrashingBitmapPainter(private val image: ImageBitmap, private val onError: (Exception) -> Unit) :
    Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * The source region always covers the whole bitmap from its top-left corner.
     */
    private val srcSize: IntSize = IntSize(image.width, image.height)

    private val filterQuality: FilterQuality = FilterQuality.Low

    private val size: IntSize

    init {
        val width = srcSize.width
        val height = srcSize.height
        // Since size comes from the bitmap itself, only a negative dimension fails here, and the
        // resulting IllegalArgumentException is thrown at construction rather than passed to
        // onError.
        require(width >= 0 && height >= 0 && width <= image.width && height <= image.height)
        size = srcSize
    }

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        // Returning true tells Painter that this class applies alpha itself, so it needs no extra
        // layer.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        try {
            // The destination size is rounded, so a 99.6 by 50.4 scope draws into 100 by 50
            // pixels.
            drawImage(
                image,
                IntOffset.Zero,
                srcSize,
                IntOffset.Zero,
                IntSize(
                    this@onDraw.size.width.roundToInt(),
                    this@onDraw.size.height.roundToInt(),
                ),
                alpha,
                colorFilter = this@NonCrashingBitmapPainter.colorFilter,
                filterQuality = filterQuality,
            )
        } catch (e: Exception) {
            // Only Exception subclasses reach here; Errors still propagate, and nothing is drawn
            // for that frame.
            onError(e)
        }
    }

    override val intrinsicSize: Size
        get() = Size(size.width.toFloat(), size.height.toFloat())

    /**
     * Equality ignores alpha, colorFilter and onError.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonCrashingBitmapPainter) return false

        if (image != other.image) return false
        if (IntOffset.Zero != IntOffset.Zero) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal painters share a hash code.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + IntOffset.Zero.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonCrashingBitmapPainter(" +
            "image=$image, " +
            "srcOffset=${IntOffset.Zero}, " +
            "srcSize=$srcSize, " +
            "filterQuality=$filterQuality" +
            ")"
    }
}
