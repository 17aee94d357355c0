/*
 * Four directions a gradient can run, including the two diagonals.
 */
package com.lorrilix.core.networking.payment.methods

enum class GradientDirection {
    TOP_TO_BOTTOM,
    LEFT_TO_RIGHT,
    TOP_LEFT_TO_BOTTOM_RIGHT,
    BOTTOM_LEFT_TO_TOP_RIGHT
}
