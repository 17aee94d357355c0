/*
 * Defines a shape whose top and bottom edges are shallow waves rather than straight lines. The
 * path is drawn in a fixed coordinate space and then stretched to fit.
 */
package de.ralmetra.designsystem.util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val OrganicRectangleShape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ) = Outline.Generic(
        path = Path().apply {
            // The top edge runs left to right and the bottom edge runs right to left. The y deltas
            // stay in pixels because only x is scaled.
            moveTo(0f, 0f)

            // These two curves advance 263.046 in x and end at y 0.786. The flat line and the two
            // short waves then reach x 521.309 at the same height.
            relativeCubicTo(65.746f, 0.194f, 60.252f, 4f, 125.983f, 4.198f)
            relativeCubicTo(65.732f, 0.2f, 71.331f, -3.611f, 137.063f, -3.412f)

            relativeLineTo(129.125f, 0f)
            relativeCubicTo(32.283f, 0f, 32.283f, 3.412f, 64.569f, 3.412f)
            relativeCubicTo(32.283f, 0f, 32.283f, -3.412f, 64.569f, -3.412f)

            lineTo(522f, 0f)
            // The right side is a straight line down to the full height. Height is never scaled,
            // so the wave depth does not change with size.
            lineTo(522f, size.height)

            // The bottom edge mirrors the top with negated deltas. It moves 263.046, then 129.125,
            // then 129.138 to the left, which ends at x 0.691.
            relativeCubicTo(-65.746f, -0.194f, -60.252f, -4f, -125.983f, -4.198f)
            relativeCubicTo(-65.732f, -0.2f, -71.331f, 3.611f, -137.063f, 3.412f)

            relativeLineTo(-129.125f, 0f)
            relativeCubicTo(-32.283f, 0f, -32.283f, -3.412f, -64.569f, -3.412f)
            relativeCubicTo(-32.283f, 0f, -32.283f, 3.412f, -64.569f, 3.412f)

            lineTo(0f, size.height)

            close()

            // The path is drawn on a 522 wide canvas and scaled to the actual width.
            transform(Matrix().also { it.scale(x = size.width / 522f) })
        }
    )

    // Gives the shape a readable name in place of the anonymous object's default string.
    override fun toString() = "OrganicRectangleShape"
}
