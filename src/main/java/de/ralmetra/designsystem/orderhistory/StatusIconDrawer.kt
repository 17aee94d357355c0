/*
 * Draws one horizontal step of a status track as a draw lambda: a ring at the left edge, a line to
 * the central icon, the icon, a line onward, and a ring at the right edge, all on the vertical
 * centre. isActive colours the left line and decides whether the icon is tinted. isCompleted
 * colours the right line and right ring, while the left ring is always Sky.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import de.ralmetra.designsystem.RsmColor

class StatusIconDrawer(
    private val isActive: Boolean,
    private val icon: ImageBitmap,
    private val iconFilter: ColorFilter?,
    private val isCompleted: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = 4.dp.toPx()
            val strokeStyle = Stroke(width = strokeWidth)
            // Shrinking the radius by half the 4 dp stroke puts the ring's outer edge 8 dp from
            // its centre. With the centre 8 dp in, the ring touches the edge exactly, and
            // lineOffset (8 + 6 = 14 dp) starts the line on the stroke's centreline.
            val circleRadius = 8.dp.toPx() - strokeStyle.width / 2
            val circleCenter = 8.dp.toPx()
            val lineThickness = 3.dp.toPx()
            val lineOffset = circleCenter + circleRadius
            val iconOffset = 12.dp.toPx()
            val iconSize = 22.dp.toPx()
            val centerX = center.x
            val centerY = center.y
            val width = size.width
            val leftLineEndColor = when (isActive) {
                true -> RsmColor.Sky
                false -> RsmColor.Fog
            }
            drawLine(
                leftLineEndColor,
                start = Offset(x = lineOffset, y = centerY),
                end = Offset(x = centerX - iconSize, y = centerY),
                strokeWidth = lineThickness
            )
            drawCircle(
                color = RsmColor.Sky,
                radius = circleRadius,
                center = Offset(x = circleCenter, y = centerY),
                style = strokeStyle
            )
            // drawImage draws the bitmap at its pixel size without scaling, so the 12 dp offset
            // centres it only for a 24 dp square bitmap. The lines stop 22 dp either side of the
            // centre.
            drawImage(
                image = icon,
                topLeft = Offset(x = centerX - iconOffset, y = centerY - iconOffset),
                colorFilter = if (isActive) iconFilter else null,
            )
            val rightLineEndColor = when (isCompleted) {
                true -> RsmColor.Sky
                false -> RsmColor.Fog
            }
            drawLine(
                rightLineEndColor,
                start = Offset(x = centerX + iconSize, y = centerY),
                end = Offset(x = width - lineOffset, y = centerY),
                strokeWidth = lineThickness
            )
            val circleColor = when (isCompleted) {
                true -> RsmColor.Sky
                false -> RsmColor.Fog
            }
            drawCircle(
                color = circleColor,
                radius = circleRadius,
                center = Offset(x = width - circleCenter, y = center.y),
                style = strokeStyle
            )
        }
    }
}
