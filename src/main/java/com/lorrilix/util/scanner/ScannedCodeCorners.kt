/*
 * The mutable corner outline of a detected code. center averages the four corners and truncates to
 * whole pixels, so x values 10, 30, 30 and 11 give 20.
 */
package com.lorrilix.util.scanner

import android.graphics.Point

class ScannedCodeCorners(
    var tl_x: Float = 0f,
    var tl_y: Float = 0f,
    var tr_x: Float = 0f,
    var tr_y: Float = 0f,
    var br_x: Float = 0f,
    var br_y: Float = 0f,
    var bl_x: Float = 0f,
    var bl_y: Float = 0f
) {
    val center: Point
        get() = Point(((tl_x + tr_x + bl_x + br_x) / 4f).toInt(), ((tl_y + tr_y + bl_y + br_y) / 4f).toInt())
}
