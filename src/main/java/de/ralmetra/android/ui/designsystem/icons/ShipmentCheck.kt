/*
 * Lazily builds and caches a 24 by 24 dp gray vector drawing from one even-odd path of six closed
 * subpaths. These are a ring, a bent stroke inside it, a box outline with a solid lid, and two
 * openings cut from that lid. The getter builds it with ImageVector.Builder on the first read,
 * stores it in the private backing variable and returns the stored instance on every later read.
 * Viewport and default size are equal, so coordinates map one to one onto dp.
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

public val ShipmentCheck: ImageVector
    get() {
        // Only the first read reaches the builder below. Once the backing value is set, this
        // branch returns it unchanged.
        if (_shipmentCheck != null) {
            return _shipmentCheck!!
        }
        _shipmentCheck = ImageVector.Builder(
            name = "ShipmentCheck",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // 0xFF646464 is an opaque mid gray in ARGB. Under even-odd filling, a point's coverage
            // count decides whether it is painted: odd counts are filled and even counts are left
            // empty, whatever direction each subpath is drawn in.
            path(
                fill = SolidColor(Color(0xFF646464)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer circle of radius 6.617, built from two arcs. From the top point (17.133,
                // 10.517) one arc runs 13.233 down to the bottom and a second comes back up, so
                // the centre is near (17.133, 17.13) and the circle reaches 23.75 on both axes.
                moveTo(17.133f, 10.517f)
                arcToRelative(
                    a = 6.617f,
                    b = 6.617f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = true,
                    dx1 = 0.0f,
                    dy1 = 13.233f,
                )
                arcToRelative(
                    a = 6.617f,
                    b = 6.617f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.0f,
                    dy1 = -13.233f,
                )
                close()
                // Inner circle with the same centre and radius 5.117, drawn with the opposite
                // sweep. Even-odd ignores direction, so it still cuts out the middle and leaves a
                // filled ring 6.617 minus 5.117, or 1.5 units, wide.
                moveTo(17.133f, 12.017f)
                arcToRelative(
                    a = 5.117f,
                    b = 5.117f,
                    theta = 0.0f,
                    isMoreThanHalf = true,
                    isPositiveArc = false,
                    dx1 = 0.0f,
                    dy1 = 10.233f,
                )
                arcToRelative(
                    a = 5.117f,
                    b = 5.117f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 0.0f,
                    dy1 = -10.233f,
                )
                close()
                // Bent stroke inside the inner circle, running from about (13.8, 18.36) down to
                // (15.3, 19.8) and up to (20.4, 15.8), with 0.75-radius rounded ends. Its area
                // lies inside both circles, so its count is three and it is filled.
                moveTo(20.198f, 14.827f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.21f,
                    dy1 = 0.957f,
                )
                lineToRelative(-0.06f, 0.093f)
                lineToRelative(-2.841f, 3.789f)
                arcToRelative(
                    a = 1.484f,
                    b = 1.484f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.116f,
                    dy1 = 0.265f,
                )
                lineToRelative(-0.12f, -0.107f)
                lineToRelative(-1.466f, -1.467f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.976f,
                    dy1 = -1.133f,
                )
                lineToRelative(0.084f, 0.072f)
                lineToRelative(1.454f, 1.454f)
                lineToRelative(2.829f, -3.773f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 1.05f,
                    dy1 = -0.15f,
                )
                close()
                // Box outline with a solid lid. The outer edge starts on top at y 0.25. The right
                // side stops at y about 8.33 and the bottom at x about 8.33, each with a 0.75
                // rounded cap, and the path then returns along an inner edge 1.5 units in.
                // Stopping there keeps the outline clear of the ring, whose left and top edges sit
                // at 17.133 minus 6.617, about 10.52. Between y 0.25 and 6.15 this subpath
                // encloses the whole lid, and below 6.15 it covers only the 1.5-unit band.
                moveTo(14.153f, 0.25f)
                arcToRelative(
                    a = 2.217f,
                    b = 2.217f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 1.74f,
                    dy1 = 0.85f,
                )
                lineToRelative(0.1f, 0.137f)
                lineToRelative(2.716f, 4.07f)
                curveToRelative(0.362f, 0.366f, 0.597f, 0.857f, 0.635f, 1.401f)
                lineToRelative(0.006f, 0.159f)
                verticalLineToRelative(1.466f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -1.493f,
                    dy1 = 0.102f,
                )
                lineToRelative(-0.007f, -0.102f)
                lineTo(17.85f, 6.867f)
                arcToRelative(
                    a = 0.717f,
                    b = 0.717f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.62f,
                    dy1 = -0.71f,
                )
                lineToRelative(-0.097f, -0.007f)
                lineTo(2.467f, 6.15f)
                arcToRelative(
                    a = 0.717f,
                    b = 0.717f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.71f,
                    dy1 = 0.62f,
                )
                lineToRelative(-0.007f, 0.097f)
                verticalLineToRelative(10.266f)
                curveToRelative(0.0f, 0.363f, 0.27f, 0.663f, 0.62f, 0.71f)
                lineToRelative(0.097f, 0.007f)
                horizontalLineToRelative(5.866f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.102f,
                    dy1 = 1.493f,
                )
                lineToRelative(-0.102f, 0.007f)
                lineTo(2.467f, 19.35f)
                arcToRelative(
                    a = 2.217f,
                    b = 2.217f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.211f,
                    dy1 = -2.058f,
                )
                lineToRelative(-0.006f, -0.159f)
                lineTo(0.25f, 6.867f)
                curveToRelative(0.0f, -0.61f, 0.245f, -1.16f, 0.643f, -1.561f)
                lineToRelative(2.712f, -4.069f)
                curveToRelative(0.379f, -0.57f, 0.998f, -0.929f, 1.674f, -0.98f)
                lineToRelative(0.17f, -0.007f)
                horizontalLineToRelative(8.704f)
                close()
                // Left lid opening, from x about 3.13 to 9.049 and y 1.75 to 4.65. It lies inside
                // the lid area, so its count is two and it is cut out.
                moveTo(9.049f, 1.75f)
                horizontalLineToRelative(-3.6f)
                arcToRelative(
                    a = 0.717f,
                    b = 0.717f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.534f,
                    dy1 = 0.239f,
                )
                lineToRelative(-0.062f, 0.08f)
                lineTo(3.132f, 4.65f)
                horizontalLineToRelative(5.917f)
                verticalLineToRelative(-2.9f)
                close()
                // Right lid opening, from x 10.55 to about 16.47. The filled divider between the
                // two openings is 10.55 minus 9.049, about 1.5 units, and the strip under both,
                // from y 4.65 to 6.15, is also 1.5.
                moveTo(14.151f, 1.75f)
                lineTo(10.55f, 1.75f)
                verticalLineToRelative(2.9f)
                horizontalLineToRelative(5.916f)
                lineToRelative(-1.72f, -2.58f)
                arcToRelative(
                    a = 0.717f,
                    b = 0.717f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.493f,
                    dy1 = -0.313f,
                )
                lineToRelative(-0.1f, -0.007f)
                close()
            }
        }.build()
        return _shipmentCheck!!
    }

/**
 * Holds the built vector after the getter's first call and is null before that.
 */
private var _shipmentCheck: ImageVector? = null
