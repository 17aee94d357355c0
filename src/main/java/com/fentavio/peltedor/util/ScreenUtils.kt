package com.fentavio.peltedor.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import kotlin.math.roundToInt

internal object ScreenUtils {

    private val displayMetrics: DisplayMetrics by lazy { Resources.getSystem().displayMetrics }
    /**
     * Set only by updateScreenRect; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var screenRectPx: Rect

    /**
     * Converts dp to pixels
     * @param dp The density-independent pixel value
     * @return The pixel value corresponding to the provided dp
     */
    internal fun dpToPx(dp: Int): Float {
        // densityDpi / 160 is the scale factor; 10 dp at 480 dpi gives 30 px.
        return (dp * (Resources.getSystem().displayMetrics.densityDpi / 160f))
    }

    /**
     * Converts dp to pixels
     * @param dp The density-independent pixel value
     * @return The rounded pixel value corresponding to the provided dp
     */
    fun dpToPxRounded(dp: Number): Int {
        return (dp.toFloat() * displayMetrics.density).roundToInt()
    }

    /**
     * Returns the screen rectangle in pixels, using available pixel
     * dimensions. This excludes insets and cutouts
     *
     * @return A [Rect] object representing the screen's dimensions in pixels,
     *         considering available pixel dimensions pixel.
     */
    fun getScreenRectPx(): Rect {
        return screenRectPx
    }
    
    /**
     * Must be called before any use of getScreenRectPx or getAspectRatioRect.
     */
    fun updateScreenRect(context: Context) {
        screenRectPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = windowManager.currentWindowMetrics
            val bounds = metrics.bounds
            val windowInsets = metrics.windowInsets
            // Insets are taken ignoring visibility, so hidden system bars still shrink the height.
            val insetsIgnoringVisibility = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            val displayCutout = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.displayCutout()
            )
            // The height drops the top cutout and the bottom system bar; the width is the full
            // window bounds.
            Rect(
                0,
                0,
                bounds.width(),
                bounds.height() - displayCutout.top - insetsIgnoringVisibility.bottom,
            )
        } else {
            val displayMetrics = context.resources.displayMetrics
            // Before API 35 the rect is the raw display size with no inset handling.
            Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    /**
     * Returns the aspect ratio screen rectangle in pixels, using available pixel
     * dimensions.
     *
     * The rectangle respects a 16:9 aspect ratio. The maximum height or width
     * is determined based on the screen's dimensions. The rectangle starts
     * from the origin (0, 0) and its dimensions are limited by the maximum
     * allowable height or width.
     *
     * @return A [Rect] object representing the aspect ratio screen rectangle in pixels.
     */
    fun getAspectRatioRect(): Rect {
        val aspectRatioConstant: Float = 9f / 16f
        // Screens taller than 16:9 keep their width and clip the height: 1080x2400 gives
        // 1080x1920. Otherwise the height is kept: 1080x1800 gives 1012x1800, truncated from
        // 1012.5.
        return if (getScreenRectPx().height()
                .toFloat() / getScreenRectPx().width() >= (1 / aspectRatioConstant)
        ) {
            Rect(
                0,
                0,
                getScreenRectPx().width(),
                (getScreenRectPx().width() * (1 / aspectRatioConstant)).toInt()
            )
        } else {
            Rect(
                0,
                0,
                (getScreenRectPx().height() / (1 / aspectRatioConstant)).toInt(),
                getScreenRectPx().height()
            )
        }
    }
}

/**
 * Converts this dp value to whole pixels, as [ScreenUtils.dpToPxRounded] does.
 */
internal fun Number.dpToPxRounded(): Int = ScreenUtils.dpToPxRounded(this)
