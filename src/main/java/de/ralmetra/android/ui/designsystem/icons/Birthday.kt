/*
 * Provides a 24 by 24 dp icon as an extension on Icons.Outlined, built on first read into a
 * file-private cache and returned from it afterwards. Everything is one black path filled with the
 * even-odd rule: a closed silhouette spanning x and y 0.25 to 23.75, then eight closed subpaths
 * inside it. Under even-odd filling each inner subpath becomes a hole, so only the bands between
 * the holes and the silhouette's border stay filled. If a hole is edited so it crosses the
 * silhouette or another hole, filled and empty areas flip where they overlap.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Outlined.Birthday: ImageVector
    get() {
        if (_item != null) {
            return _item!!
        }
        _item = Builder(
            name = "Birthday",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The silhouette starts at the top of the right lobe; the small arc and curve
                // sweep down to (17.233, 6.117) before the 4.3 ledge out to x 21.533.
                moveTo(19.333f, 0.25f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.75f,
                    0.75f,
                )
                curveToRelative(0.0f, 2.027f, -1.158f, 3.889f, -2.85f, 5.117f)
                horizontalLineToRelative(4.3f)
                curveToRelative(1.225f, 0.0f, 2.217f, 0.992f, 2.217f, 2.216f)
                verticalLineToRelative(2.2f)
                curveToRelative(0.0f, 0.771f, -0.588f, 1.405f, -1.34f, 1.477f)
                lineToRelative(-0.127f, 0.005f)
                // Right wall: 9.518 down to y 21.533, then a rounded corner to the bottom edge at
                // y 23.75.
                verticalLineToRelative(9.518f)
                curveToRelative(0.0f, 1.171f, -0.908f, 2.13f, -2.058f, 2.211f)
                lineToRelative(-0.158f, 0.006f)
                lineTo(3.933f, 23.75f)
                arcToRelative(
                    2.217f,
                    2.217f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -2.216f,
                    -2.217f)
                verticalLineToRelative(-9.516f)
                // Absolute arc to the left edge at (0.25, 10.533), which comes after the rounded
                // bottom-left corner and the lower left wall from y 21.533 up to 12.017.
                arcTo(
                    1.483f,
                    1.483f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.25f,
                    10.533f)
                verticalLineToRelative(-2.2f)
                curveToRelative(0.0f, -1.224f, 0.992f, -2.216f, 2.217f, -2.216f)
                horizontalLineToRelative(4.3f)
                curveTo(5.075f, 4.89f, 3.917f, 3.027f, 3.917f, 1.0f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    0.75f,
                    -0.75f)
                // The left lobe curves to (11.964, 6.116); the 0.073 step and the closing curve
                // back to the start point join the right lobe, so close() adds no edge.
                curveToRelative(3.502f, 0.0f, 6.84f, 2.634f, 7.297f, 5.866f)
                horizontalLineToRelative(0.073f)
                curveTo(12.493f, 2.884f, 15.83f, 0.25f, 19.333f, 0.25f)
                close()
                // The lower row of holes spans y 12.016 to about 22.25: a left box from x 3.216 to
                // 9.05, a middle band from x 10.55 to 13.45, and a right box from x 14.95 to
                // 20.784.
                moveTo(9.05f, 12.016f)
                lineTo(3.216f, 12.016f)
                verticalLineToRelative(9.517f)
                curveToRelative(0.0f, 0.363f, 0.27f, 0.663f, 0.62f, 0.71f)
                lineToRelative(0.097f, 0.007f)
                lineToRelative(5.116f, -0.001f)
                lineTo(9.049f, 12.016f)
                close()
                // The 2.9-wide middle holes at x 10.55 to 13.45, here and in the upper row, leave
                // a 1.5-wide filled column on each side.
                moveTo(13.45f, 12.016f)
                horizontalLineToRelative(-2.9f)
                verticalLineToRelative(10.233f)
                horizontalLineToRelative(2.9f)
                lineTo(13.45f, 12.016f)
                close()
                moveTo(20.784f, 12.016f)
                horizontalLineToRelative(-5.834f)
                verticalLineToRelative(10.233f)
                lineToRelative(5.118f, 0.001f)
                curveToRelative(0.362f, 0.0f, 0.662f, -0.27f, 0.71f, -0.62f)
                lineToRelative(0.006f, -0.097f)
                verticalLineToRelative(-9.517f)
                close()
                // The upper row of holes spans y 7.616 to 10.516, leaving 1.5-wide filled bands
                // above and below; the two outer holes have a rounded outer top corner.
                moveTo(9.05f, 7.616f)
                lineTo(2.467f, 7.616f)
                arcToRelative(
                    0.717f,
                    0.717f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.717f,
                    0.717f,
                )
                verticalLineToRelative(2.183f)
                horizontalLineToRelative(7.299f)
                verticalLineToRelative(-2.9f)
                close()
                moveTo(13.45f, 7.616f)
                horizontalLineToRelative(-2.9f)
                verticalLineToRelative(2.9f)
                horizontalLineToRelative(2.9f)
                verticalLineToRelative(-2.9f)
                close()
                moveTo(21.534f, 7.616f)
                lineTo(14.95f, 7.616f)
                verticalLineToRelative(2.9f)
                horizontalLineToRelative(7.301f)
                lineTo(22.251f, 8.333f)
                arcToRelative(
                    0.717f,
                    0.717f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.62f,
                    -0.71f)
                lineToRelative(-0.097f, -0.006f)
                close()
                // Two lens-shaped holes sit inside the lobes, each bounded by a pair of curves
                // that bow in opposite directions.
                moveTo(18.497f, 1.814f)
                lineTo(18.465f, 1.818f)
                curveToRelative(-2.35f, 0.364f, -4.448f, 2.15f, -4.894f, 4.236f)
                curveToRelative(2.365f, -0.353f, 4.478f, -2.147f, 4.926f, -4.24f)
                close()
                moveTo(5.505f, 1.813f)
                lineToRelative(0.034f, 0.152f)
                curveToRelative(0.515f, 2.028f, 2.584f, 3.744f, 4.89f, 4.089f)
                curveToRelative(-0.447f, -2.094f, -2.56f, -3.888f, -4.924f, -4.241f)
                close()
            }
        }.build()

        return _item!!
    }

/**
 * File-private, so it does not clash with the _item fields of other icon files.
 */
@Suppress("ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
private var _item: ImageVector? = null
