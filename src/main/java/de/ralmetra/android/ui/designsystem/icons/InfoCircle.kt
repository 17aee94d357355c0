/*
 * Builds a 12 by 12 dp grey icon on first read, caches it in a private file-level variable and
 * returns the cached instance afterwards. The icon is one unstroked even-odd path made of four
 * closed contours. Two concentric circles form a ring, and a rounded bar and a small dot sit
 * inside the ring's hole.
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

private var _InfoCircle: ImageVector? = null

public val RsmIcons.InfoCircle: ImageVector
    get() {
        if (_InfoCircle != null) {
            return _InfoCircle!!
        }

        _InfoCircle = Builder(
            name = "InfoCircle",
            defaultWidth = 12.0.dp,
            defaultHeight = 12.0.dp,
            viewportWidth = 12.0f,
            viewportHeight = 12.0f,
        ).apply {
            // EvenOdd is what makes the hole. Points between the two circles are inside one
            // contour and fill, and points inside only the inner circle are inside two and stay
            // empty. The bar and the dot are inside three contours, so they fill again.
            path(
                fill = SolidColor(Color(0xFF646464)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer circle of radius 6 centred at (6, 6). The relative arc runs from (6, 0)
                // down to (6, 12), and the absolute arc returns to (6, 0).
                moveTo(6.0f, 0.0f)
                arcToRelative(6.0f, 6.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, 12.0f)
                arcTo(6.0f, 6.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 6.0f, 0.0f)
                close()
                // Inner circle of radius 4.91, drawn from (6, 1.09) to (6, 10.91) and back, which
                // leaves a ring 1.09 units wide.
                moveTo(6.0f, 1.09f)
                arcToRelative(4.91f, 4.91f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 9.82f)
                arcToRelative(4.91f, 4.91f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, -9.82f)
                close()
                // Bar outline: from (5.5, 4.747) a rounded corner reaches (6.5, 5.747), and the
                // right side runs down to y 8.123. A half-round foot spans x 5 to 7 between y
                // 8.248 and 9.248. The left side returns up at x 5.5, and a half-round nub out to
                // x 5 leads back to the start.
                moveTo(5.5f, 4.747f)
                arcToRelative(1.0f, 1.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 1.0f, 1.0f)
                verticalLineToRelative(2.376f)
                curveToRelative(0.0f, 0.069f, 0.056f, 0.125f, 0.125f, 0.125f)
                lineTo(7.0f, 8.248f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.0f, 1.0f)
                lineTo(5.0f, 9.248f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.0f, -1.0f)
                horizontalLineToRelative(0.375f)
                arcToRelative(0.125f, 0.125f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.125f, -0.125f)
                verticalLineToRelative(-2.25f)
                arcToRelative(0.125f, 0.125f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.125f, -0.126f)
                lineTo(5.0f, 5.747f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.0f, -1.0f)
                horizontalLineToRelative(0.5f)
                close()
                // Dot of radius 0.75 centred at (5.875, 3.247), drawn as two half arcs.
                moveTo(5.875f, 2.497f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, 1.5f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.0f, -1.5f)
                close()
            }
        }
            .build()

        return _InfoCircle!!
    }
