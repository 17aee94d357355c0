package com.lorrilix.util.scanner

import android.graphics.Point
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Euclidean distance; differences are squared as Float, not Int.
 */
fun Point.distanceToPoint(point: Point): Float {
    return sqrt((this.x - point.x).toFloat().pow(2) + (this.y - point.y).toFloat().pow(2))
}
