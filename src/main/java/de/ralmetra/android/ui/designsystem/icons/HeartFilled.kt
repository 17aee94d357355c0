/*
 * Builds a 24 by 24 dp heart ImageVector the first time RsmIcons.HeartFilled is read. It stores
 * the result in a private file-level variable and returns that same instance on each later read.
 * The shape is one closed path, filled with opaque red and outlined by a 1.5-unit black stroke
 * with round caps and joins.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read, and nothing in this file sets it back to null, so later reads skip
 * the builder.
 */
private var _HeartFilled: ImageVector? = null

public val RsmIcons.HeartFilled: ImageVector
    get() {
        if (_HeartFilled != null) {
            return _HeartFilled!!
        }

        _HeartFilled = Builder(
            name = "HeartFilled",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFFFF0000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outline starts at the bottom point (12.352, 21.573) and makes a 0.49 arc to
                // (11.649, 21.573). The left edge climbs to (2.412, 12.061), then lobe arcs reach
                // (10.435, 4.141). A dip goes to the notch at (12.001, 5.569), and the mirrored
                // right side ends back on the start.
                moveTo(12.352f, 21.573f)
                arcToRelative(0.49f, 0.49f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.703f, 0.0f)
                lineToRelative(-9.237f, -9.512f)
                arcToRelative(5.546f, 5.546f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -1.064f, -6.464f)
                verticalLineToRelative(0.0f)
                arcToRelative(5.714f, 5.714f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 9.087f, -1.456f)
                lineToRelative(1.566f, 1.428f)
                lineToRelative(1.565f, -1.428f)
                arcToRelative(5.713f, 5.713f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 9.086f, 1.456f)
                verticalLineToRelative(0.0f)
                arcToRelative(5.548f, 5.548f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -1.063f, 6.464f)
                lineToRelative(-9.237f, 9.512f)
                close()
            }
        }
            .build()

        return _HeartFilled!!
    }
