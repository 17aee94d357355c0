/*
 * Defines a 16 by 16 dp icon as an extension on Icons.Outlined from one stroked path with a 1-unit
 * round stroke over a transparent fill; the path has several subpaths, most of them left open. The
 * cache field calendarIcon is internal rather than private, so code in the same module can read
 * it, or set it to null to make the next read rebuild the vector.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Built on first read and cached in calendarIcon; later reads return that same instance.
 */
val Icons.Outlined.Calendar: ImageVector
    get() {
        if (calendarIcon != null) {
            return calendarIcon!!
        }
        calendarIcon = Builder(
            name = "Calendar",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.0f,
                strokeLineCap = Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Open rounded outline: from (6, 5.75) it goes up, left along y 3.75 to x 1.5,
                // down to y 14.75 and back right to x 6, with 0.5-radius corners and no right
                // side.
                moveTo(6.0f, 5.75f)
                verticalLineToRelative(-1.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.5f, -0.5f)
                horizontalLineToRelative(-4.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.5f, 0.5f)
                verticalLineToRelative(10.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.5f, 0.5f)
                horizontalLineTo(6.0f)
                // Two 8-unit horizontal strokes at y 9.5 and 7.5, spanning x 7.5 to 15.5.
                moveTo(7.5f, 9.5f)
                horizontalLineToRelative(8.0f)
                moveTo(7.5f, 7.5f)
                horizontalLineToRelative(8.0f)
                // Closed irregular outline from (4.5, 5.75): it rises to y 1.25 near x 8 and runs
                // down the right side at x 13.875 to y 14.5; close() adds the final 0.75 step back
                // left.
                moveTo(4.5f, 5.75f)
                lineToRelative(0.5f, -2.5f)
                lineToRelative(3.0f, -2.0f)
                lineToRelative(2.75f, 0.25f)
                lineToRelative(2.0f, 1.5f)
                lineToRelative(0.625f, 1.75f)
                lineToRelative(0.5f, 1.0f)
                verticalLineTo(14.5f)
                lineToRelative(-1.625f, -0.625f)
                lineToRelative(-5.5f, 0.25f)
                lineToRelative(-1.5f, -0.25f)
                lineToRelative(-0.5f, -0.5f)
                verticalLineTo(6.25f)
                lineToRelative(0.5f, -0.5f)
                close()
                // Open polyline from (9.5, 4.5) left to x 8, then down through (5.5, 8) to (6,
                // 10).
                moveTo(9.5f, 4.5f)
                horizontalLineTo(8.0f)
                lineToRelative(-2.0f, 1.5f)
                lineToRelative(-0.5f, 2.0f)
                lineToRelative(0.5f, 2.0f)
                // Open polyline from (11.5, 12.5) that doubles back at x 8, climbs the x 11 side
                // from y 11 to 8 and ends at (8.5, 7.25).
                moveTo(11.5f, 12.5f)
                horizontalLineToRelative(-3.0f)
                lineToRelative(-0.5f, -0.5f)
                lineToRelative(0.5f, -0.5f)
                horizontalLineToRelative(2.0f)
                lineToRelative(0.5f, -0.5f)
                verticalLineToRelative(-3.0f)
                lineToRelative(-1.0f, -0.75f)
                horizontalLineToRelative(-1.5f)
                // Closed rounded rectangle from x 12 to 14 and y 4 to 11 with corner radius 0.5;
                // close() draws its left edge from y 10.5 up to 4.5.
                moveTo(12.0f, 4.5f)
                arcTo(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 12.5f, 4.0f)
                horizontalLineToRelative(1.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, 0.5f)
                verticalLineTo(10.5f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.5f,
                    0.5f
                )
                horizontalLineToRelative(-1.0f)
                arcToRelative(
                    0.5f,
                    0.5f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.5f,
                    -0.5f
                )
                close()
            }
        }.build()

        return calendarIcon!!
    }

@Suppress("ObjectPropertyName")
internal var calendarIcon: ImageVector? = null
