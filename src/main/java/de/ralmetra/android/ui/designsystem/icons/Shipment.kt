/*
 * Lazily builds and caches a 24 by 25 dp vector drawing from one black even-odd path made of five
 * closed subpaths. The public getter is the only way in. On its first read it runs
 * ImageVector.Builder and stores the result in the private backing variable, and every later read
 * returns that stored instance without rebuilding. The viewport matches the default size, so one
 * path unit equals one dp.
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

public val Shipment: ImageVector
    get() {
        if (_shipment != null) {
            return _shipment!!
        }
        _shipment = ImageVector.Builder(
            name = "Shipment",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24f,
            viewportHeight = 25f,
        ).apply {
            // Even-odd filling turns the stacked subpaths into an outline, because a point is
            // painted only when it lies inside an odd number of them. Stroke is null, so the
            // width, cap, join and miter settings have no visible effect here.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer silhouette, traced from the top edge. It slants out to x 23.75, drops 12
                // units, turns 2.25-radius corners down to y 24.321, runs 19 units left to x 2.5
                // and climbs back up, so it spans x 0.25 to 23.75.
                moveTo(18.835f, 0.321f)
                curveToRelative(0.884f, -0.002f, 1.673f, 0.536f, 2.072f, 1.379f)
                lineToRelative(0.074f, 0.172f)
                lineToRelative(2.515f, 6.944f)
                curveToRelative(0.036f, 0.1f, 0.05f, 0.204f, 0.043f, 0.304f)
                curveToRelative(0.135f, 0.289f, 0.211f, 0.611f, 0.211f, 0.951f)
                verticalLineToRelative(12.0f)
                arcToRelative(
                    a = 2.25f,
                    b = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.25f,
                    dy1 = 2.25f,
                )
                horizontalLineToRelative(-19.0f)
                arcToRelative(
                    a = 2.25f,
                    b = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.25f,
                    dy1 = -2.25f,
                )
                verticalLineToRelative(-12.0f)
                curveToRelative(0.0f, -0.34f, 0.076f, -0.662f, 0.21f, -0.952f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.016f,
                    dy1 = -0.205f,
                )
                lineToRelative(0.028f, -0.098f)
                lineToRelative(2.522f, -6.963f)
                curveTo(3.366f, 0.99f, 4.12f, 0.396f, 4.989f, 0.328f)
                lineToRelative(0.175f, -0.007f)
                horizontalLineToRelative(13.671f)
                close()
                // Inner rounded rectangle from x 1.75 to 22.25 and y 9.321 to 22.821. It lies
                // inside the silhouette, so it is covered twice and even-odd leaves it empty. The
                // body wall left around it is 1.5 units thick, for example 23.75 minus 22.25 on
                // the right.
                moveTo(21.5f, 9.321f)
                horizontalLineToRelative(-19.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.75f,
                    dy1 = 0.75f,
                )
                verticalLineToRelative(12.0f)
                curveToRelative(0.0f, 0.415f, 0.336f, 0.75f, 0.75f, 0.75f)
                horizontalLineToRelative(19.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 0.75f,
                    dy1 = -0.75f,
                )
                verticalLineToRelative(-12.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.75f,
                    dy1 = -0.75f,
                )
                close()
                // Short bar, 1.5 units tall from y 18.107 to 19.607 and from x about 14.26 to
                // 19.17. It sits inside both the silhouette and the hollow, so its count is three
                // and it is painted again.
                moveTo(19.071f, 18.107f)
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
                horizontalLineToRelative(-4.714f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.102f,
                    dy1 = -1.493f,
                )
                lineToRelative(0.102f, -0.007f)
                horizontalLineToRelative(4.714f)
                close()
                // Left opening above the body, from x about 2.46 to 11.27 and y 1.821 to about
                // 7.82. It lies inside only the silhouette, so it becomes a hole, while the
                // 1.5-unit strip between it and the hollow below (7.82 to 9.321) stays filled.
                moveTo(11.271f, 1.821f)
                horizontalLineToRelative(-6.11f)
                curveToRelative(-0.268f, 0.0f, -0.53f, 0.17f, -0.68f, 0.451f)
                lineToRelative(-0.052f, 0.11f)
                lineToRelative(-1.97f, 5.44f)
                horizontalLineToRelative(8.791f)
                lineTo(11.25f, 2.0f)
                curveToRelative(0.0f, -0.062f, 0.007f, -0.121f, 0.021f, -0.179f)
                close()
                // Right opening, reaching from x 12.75 out to about 21.54. The filled strip
                // between the two openings is 12.75 minus 11.25, again 1.5 units wide.
                moveTo(18.837f, 1.821f)
                horizontalLineToRelative(-6.108f)
                lineToRelative(0.014f, 0.077f)
                lineToRelative(0.007f, 0.102f)
                verticalLineToRelative(5.821f)
                horizontalLineToRelative(8.791f)
                lineToRelative(-1.963f, -5.42f)
                curveToRelative(-0.127f, -0.324f, -0.374f, -0.53f, -0.64f, -0.572f)
                lineToRelative(-0.101f, -0.008f)
                close()
            }
        }.build()
        return _shipment!!
    }

/**
 * Backing cache for the getter above. It stays null until the first read and nothing in this file
 * clears it.
 */
private var _shipment: ImageVector? = null
