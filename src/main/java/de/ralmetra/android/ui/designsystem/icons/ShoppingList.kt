/*
 * Lazily builds and caches a 24 by 24 dp black drawing from one even-odd path of six closed
 * subpaths. These are a rounded square frame followed by two identical rows, each holding a bent
 * stroke and a short bar. The getter runs ImageVector.Builder only while the private backing
 * variable is null, stores the result, and returns that stored instance on every later read.
 * Viewport and default size match, so one path unit is one dp.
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

public val ShoppingList: ImageVector
    get() {
        // A non-null cache means the vector already exists, so the method returns before building
        // anything.
        if (_shoppingList != null) {
            return _shoppingList!!
        }
        _shoppingList = ImageVector.Builder(
            name = "ShoppingList",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill with no stroke. Each subpath toggles coverage, so the frame's hollow
            // stays empty while shapes inside the hollow, covered three times, are painted.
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
                // Outer rounded square, from 1.25 to 22.75 on both axes with 2.25-radius corners.
                moveTo(20.5f, 1.25f)
                arcToRelative(
                    a = 2.25f,
                    b = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 2.25f,
                    dy1 = 2.25f,
                )
                verticalLineToRelative(17.0f)
                arcToRelative(
                    a = 2.25f,
                    b = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.25f,
                    dy1 = 2.25f,
                )
                horizontalLineToRelative(-17.0f)
                arcToRelative(
                    a = 2.25f,
                    b = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -2.25f,
                    dy1 = -2.25f,
                )
                verticalLineToRelative(-17.0f)
                // The last corner uses absolute arcTo to land on (3.5, 1.25). That is the same
                // point a relative arc of (2.25, -2.25) from (1.25, 3.5) would reach, so the shape
                // matches the other three corners.
                arcTo(
                    horizontalEllipseRadius = 2.25f,
                    verticalEllipseRadius = 2.25f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 3.5f,
                    y1 = 1.25f,
                )
                horizontalLineToRelative(17.0f)
                close()
                // Inner rounded square from 2.75 to 21.25 with 0.75-radius corners. It carves the
                // hollow and leaves a frame 2.75 minus 1.25, or 1.5 units, thick.
                moveTo(20.5f, 2.75f)
                horizontalLineToRelative(-17.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = -0.75f,
                    dy1 = 0.75f,
                )
                verticalLineToRelative(17.0f)
                curveToRelative(0.0f, 0.414f, 0.336f, 0.75f, 0.75f, 0.75f)
                horizontalLineToRelative(17.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    dx1 = 0.75f,
                    dy1 = -0.75f,
                )
                verticalLineToRelative(-17.0f)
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
                // Lower bent stroke, running from about (4.8, 16.53) down to about (7.5, 19.2) and
                // up to (12.45, 12.73), with 0.75-radius rounded ends.
                moveTo(12.45f, 12.733f)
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
                lineToRelative(-4.0f, 5.334f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -1.046f,
                    dy1 = 0.153f,
                )
                lineToRelative(-0.084f, -0.073f)
                lineToRelative(-2.667f, -2.667f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.977f,
                    dy1 = -1.133f,
                )
                lineToRelative(0.084f, 0.073f)
                lineToRelative(2.054f, 2.054f)
                lineToRelative(3.482f, -4.64f)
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
                // Lower bar, 1.5 units tall from y 15.917 to 17.417, spanning 4 units between its
                // rounded ends at x 14 and 18.
                moveTo(18.0f, 15.917f)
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
                horizontalLineToRelative(-4.0f)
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
                horizontalLineToRelative(4.0f)
                close()
                // Upper bent stroke, the lower one moved up by 12.733 minus 4.733, or 8 units. Its
                // absolute lineTo(4.803, 8.53) lands exactly 8 units above the point (4.803,
                // 16.53) that the lower row reaches with a relative step of (-2.667, -2.667).
                moveTo(12.45f, 4.733f)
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
                lineToRelative(-4.0f, 5.334f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -1.046f,
                    dy1 = 0.153f,
                )
                lineToRelative(-0.084f, -0.073f)
                lineTo(4.803f, 8.53f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.977f,
                    dy1 = -1.133f,
                )
                lineToRelative(0.084f, 0.073f)
                lineToRelative(2.054f, 2.054f)
                lineToRelative(3.482f, -4.64f)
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
                // Upper bar, also 8 units above its counterpart (15.917 minus 7.917). Its absolute
                // lineTo calls to (18, 9.417) and (14, 7.917) reach the same points the lower bar
                // gets from relative steps.
                moveTo(18.0f, 7.917f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = 0.102f,
                    dy1 = 1.493f,
                )
                lineTo(18.0f, 9.417f)
                horizontalLineToRelative(-4.0f)
                arcToRelative(
                    a = 0.75f,
                    b = 0.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    dx1 = -0.102f,
                    dy1 = -1.493f,
                )
                lineTo(14.0f, 7.917f)
                horizontalLineToRelative(4.0f)
                close()
            }
        }.build()
        return _shoppingList!!
    }

/**
 * Cache read and written only by the getter above.
 */
private var _shoppingList: ImageVector? = null
