/*
 * Holds a frame's size and position as pairs of Number and exposes them as Floats. The first
 * element of each pair gives width or x, and the second gives height or y. The values are
 * converted on every read.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

internal data class SafeFrame(
    val size: Pair<Number, Number>,
    val position: Pair<Number, Number>
) {
    val width: Float
        get() = size.first.toFloat()
    val height: Float
        get() = size.second.toFloat()
    val x: Float
        get() = position.first.toFloat()
    val y: Float
        get() = position.second.toFloat()
}
