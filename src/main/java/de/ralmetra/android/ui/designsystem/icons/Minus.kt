/*
 * Builds and caches a 16 by 16 dp minus sign: one grey, unstroked closed contour forming a
 * horizontal bar 1.5 units tall.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first getter call, which stores the built vector here so later reads return it
 * directly.
 */
private var _Minus: ImageVector? = null

public val RsmIcons.Minus: ImageVector
    get() {
        if (_Minus != null) {
            return _Minus!!
        }

        _Minus = Builder(
            name = "Minus",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF646464)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // From (15.2, 7.25) the arc bulges right to (15.302, 8.743), and a short line
                // reaches (15.2, 8.75). The bottom edge runs left to x 0.77. The left arc and line
                // return to (0.77, 7.25), and the top edge closes at x 15.2.
                moveTo(15.2f, 7.25f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.102f, 1.493f)
                lineToRelative(-0.102f, 0.007f)
                horizontalLineTo(0.77f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.102f, -1.493f)
                lineTo(0.77f, 7.25f)
                horizontalLineTo(15.2f)
                close()
            }
        }
            .build()

        return _Minus!!
    }
