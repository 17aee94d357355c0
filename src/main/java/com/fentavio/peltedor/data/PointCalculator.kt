package com.fentavio.peltedor.data

import android.graphics.Point
import com.fentavio.peltedor.util.ScreenUtils

internal class PointCalculator(private val geometry: LayerItem) : () -> Point {

    /**
     * Returns the origin of a box whose center is x and y if set, else the layer center rotated about its top-left
     * corner; left, top, width and height are screen percentages.
     */
    override fun invoke(): Point {
        val x = geometry.x
        val y = geometry.y
        if (x != null && y != null) {
            // With explicit center values, the origin comes from them instead of the rect values.
            return Point(
                (ScreenUtils.getScreenRectPx().width() * (x - geometry.width / 2) / 100).toInt(),
                (ScreenUtils.getScreenRectPx().height() * (y - geometry.height / 2) / 100).toInt()
            )
        }
        // heightPx still holds the height times 100; halfHeight divides by 100.
        val heightPx = ScreenUtils.getScreenRectPx().height() * geometry.height
        val widthPx = ScreenUtils.getScreenRectPx().width() * geometry.width / 100
        val leftPx = ScreenUtils.getScreenRectPx().width() * geometry.left / 100
        val topPx = ScreenUtils.getScreenRectPx().height() * geometry.top / 100

        val halfWidth = widthPx / 2
        val halfHeight = heightPx / 100 / 2
        val rad = geometry.rotation * Math.PI / 180

        // Rotate the layer's center around its top-left corner, then step back by half the size.
        val xRadius = (leftPx + halfWidth - leftPx).toDouble()
        val yRadius = (topPx + halfHeight - topPx).toDouble()

        // Rotation 0 gives back exactly leftPx and topPx.
        val rotatedCenterX = Math.cos(rad) * xRadius - Math.sin(rad) * yRadius + leftPx
        val rotatedCenterY = Math.sin(rad) * xRadius + Math.cos(rad) * yRadius + topPx

        return Point((rotatedCenterX - halfWidth).toInt(), (rotatedCenterY - halfHeight).toInt())
    }
}
