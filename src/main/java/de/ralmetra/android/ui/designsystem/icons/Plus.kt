/*
 * Builds and caches a 16 by 16 dp plus sign as one grey, unstroked outline that walks around both
 * arms of the cross. Each arm is 1.5 units wide, lying between 7.25 and 8.75, and a small arc of
 * radius 0.75 rounds each of the four tips.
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

private var _Plus: ImageVector? = null

public val RsmIcons.Plus: ImageVector
    get() {
        if (_Plus != null) {
            return _Plus!!
        }

        _Plus = Builder(
            name = "Plus",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // The contour is single and never crosses itself, so EvenOdd fills the centre square
            // too, exactly as NonZero would.
            path(
                fill = SolidColor(Color(0xFF646464)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Top tip: from (8, 0.25) the arc reaches (8.743, 0.898). The right edge of the
                // vertical arm then runs down to (8.749, 7.25), where the right arm begins.
                moveTo(8.0f, 0.25f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.743f, 0.648f)
                lineTo(8.75f, 1.0f)
                lineToRelative(-0.001f, 6.25f)
                horizontalLineTo(15.0f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.102f, 1.493f)
                lineTo(15.0f, 8.75f)
                horizontalLineTo(8.749f)
                lineTo(8.75f, 15.0f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -1.493f, 0.102f)
                lineTo(7.25f, 15.0f)
                lineToRelative(-0.001f, -6.25f)
                // Left arm: its bottom edge ends at x 1, and the arc rounds the tip to (0.898,
                // 7.257). The top edge then returns to (7.249, 7.25) before climbing the vertical
                // arm at x 7.25.
                horizontalLineTo(1.0f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.102f, -1.493f)
                lineTo(1.0f, 7.25f)
                horizontalLineToRelative(6.249f)
                lineTo(7.25f, 1.0f)
                // The absolute arc ends exactly on the starting point (8, 0.25), closing the top
                // tip.
                arcTo(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 8.0f, 0.25f)
                close()
            }
        }
            .build()

        return _Plus!!
    }
