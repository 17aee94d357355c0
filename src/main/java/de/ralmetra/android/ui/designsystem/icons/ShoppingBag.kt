/*
 * Lazily builds and caches a 24 by 25 dp line drawing made from two stroked paths rather than
 * filled shapes. On the first read the getter runs ImageVector.Builder and stores the result in
 * the private backing variable, and later reads return that instance. Both paths use the same
 * 1.5-unit black stroke with round caps and joins.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val ShoppingBag: ImageVector
    get() {
        if (_shoppingBag != null) {
            return _shoppingBag!!
        }
        _shoppingBag = ImageVector.Builder(
            name = "ShoppingBag",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24f,
            viewportHeight = 25f,
        ).apply {
            // The fill colour has alpha 0 in ARGB, so only the stroke shows and the even-odd fill
            // type makes no visible difference.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Closed bag body, a tapered outline. Its top edge runs along y 7.82 from x 2.515
                // to 20.487, and its bottom sits at y about 23.12 with rounded lower corners.
                moveTo(21.978f, 19.899f)
                curveToRelative(0.101f, 0.817f, -0.15f, 1.638f, -0.689f, 2.255f)
                arcToRelative(
                    a = 2.824f,
                    b = 2.824f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.128f,
                    dy1 = 0.97f,
                )
                horizontalLineTo(3.84f)
                curveToRelative(-0.814f, 0.0f, -1.59f, -0.353f, -2.128f, -0.97f)
                arcToRelative(
                    a = 2.891f,
                    b = 2.891f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.69f,
                    dy1 = -2.255f,
                )
                lineTo(2.515f, 7.82f)
                horizontalLineToRelative(17.972f)
                lineToRelative(1.492f, 12.079f)
                close()
                // Second subpath, left open with no close, so the stroke ends in round caps at
                // (5.825, 5.429) and about (17.175, 5.429). It traces a rim above the body and
                // runs back along the same y 7.82 line.
                moveTo(5.825f, 5.429f)
                horizontalLineTo(4.469f)
                arcToRelative(
                    a = 0.944f,
                    b = 0.944f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.811f,
                    dy1 = 0.465f,
                )
                lineTo(2.514f, 7.82f)
                horizontalLineToRelative(17.972f)
                lineToRelative(-1.144f, -1.926f)
                arcToRelative(
                    a = 0.944f,
                    b = 0.944f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.81f,
                    dy1 = -0.465f,
                )
                horizontalLineToRelative(-1.357f)
            }
            // Separate path with identical paint, drawn after the body so it is painted over it.
            path(
                fill = SolidColor(Color(0x00000000)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Handle loop. The first curve rises 3.826 units to a peak near (11.5, 1.124), and
                // reflectiveCurveTo mirrors that curve's last control point to come down
                // symmetrically to x 7.717. The closing segment lies on y 7.82, over the body's
                // top edge.
                moveTo(15.283f, 4.95f)
                curveToRelative(0.0f, -2.113f, -1.693f, -3.826f, -3.783f, -3.826f)
                reflectiveCurveTo(7.717f, 2.837f, 7.717f, 4.95f)
                verticalLineToRelative(2.87f)
                horizontalLineToRelative(7.566f)
                verticalLineTo(4.95f)
                close()
            }
        }.build()
        return _shoppingBag!!
    }

/**
 * Cache read and written only by the getter above.
 */
private var _shoppingBag: ImageVector? = null
