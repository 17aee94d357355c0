package com.fentavio.peltedor.util.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlin.math.roundToInt

/**
 * Builds a filled rectangle background with its own radius for each corner and an optional
 * stroke. Radii are in pixels, the stroke width in dp.
 */
internal fun createBackground(
    context: View,
    color: Int,
    leftTopRadiusInPx: Int,
    leftBottomRadiusInPx: Int,
    rightTopRadiusInPx: Int,
    rightBottomRadiusInPx: Int,
    strokeColor: Int? = null,
    strokeWidthInDp: Int = 0
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    // GradientDrawable takes x/y pairs clockwise from the top-left corner.
    cornerRadii = floatArrayOf(
        leftTopRadiusInPx.toFloat(), leftTopRadiusInPx.toFloat(),
        rightTopRadiusInPx.toFloat(), rightTopRadiusInPx.toFloat(),
        rightBottomRadiusInPx.toFloat(), rightBottomRadiusInPx.toFloat(),
        leftBottomRadiusInPx.toFloat(), leftBottomRadiusInPx.toFloat()
    )
    if (strokeColor != null && strokeWidthInDp > 0) {
        // The stroke is converted with the view's own display metrics.
        setStroke((strokeWidthInDp * context.resources.displayMetrics.density).roundToInt(), strokeColor)
    }
}
