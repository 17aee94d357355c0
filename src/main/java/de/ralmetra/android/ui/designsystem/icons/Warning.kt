/*
 * Builds a 12 by 12 vector warning icon lazily and keeps it in a file-level cache, so the path
 * data becomes an ImageVector only on the first read of warningIcon. The icon has two filled paths
 * drawn in order: an exclamation mark made of a dot and a rounded bar, then a triangle outline
 * with rounded corners around it. Both paths use even-odd fill, which turns the second path's
 * nested inner triangle into a hole.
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

/**
 * Holds the built icon after the first read; null until then.
 */
private var warningIconCache: ImageVector? = null

public val warningIcon: ImageVector
    get() {
        // Returns the stored instance, so every later read yields the same ImageVector object.
        warningIconCache?.let { return it }
        return ImageVector
            .Builder(
                name = "Warning",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 12f,
                viewportHeight = 12f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF646464)),
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // From the origin this moves to the bottom of the dot; the short line and the
                    // large arc back to the start form a near-full circle of radius 0.682.
                    moveToRelative(6f, 8.557f)
                    lineToRelative(0.08f, 0.004f)
                    arcTo(
                        horizontalEllipseRadius = 0.682f,
                        verticalEllipseRadius = 0.682f,
                        theta = 0.0f,
                        isMoreThanHalf = true,
                        isPositiveArc = true,
                        x1 = 6f,
                        y1 = 8.557f,
                    )
                    close()
                    // Second subpath: a vertical bar 1.022 wide with rounded ends, running down
                    // from y 3.784.
                    moveTo(6f, 3.784f)
                    curveToRelative(0.282f, 0.0f, 0.511f, 0.229f, 0.511f, 0.511f)
                    verticalLineToRelative(3.41f)
                    arcToRelative(0.511f, 0.511f, 0.0f, true, true, -1.022f, 0.0f)
                    verticalLineToRelative(-3.41f)
                    curveToRelative(0.0f, -0.282f, 0.229f, -0.511f, 0.511f, -0.511f)
                    close()
                }
                path(
                    fill = SolidColor(Color(0xFFDA0C1F)),
                    strokeLineWidth = 0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer triangle with rounded corners, traced from the top vertex down the
                    // left edge, along the bottom and back up.
                    moveTo(6f, 0.375f)
                    curveToRelative(-0.508f, 0.0f, -0.972f, 0.289f, -1.196f, 0.745f)
                    lineTo(0.498f, 9.892f)
                    arcToRelative(1.203f, 1.203f, 0.0f, false, false, 1.08f, 1.733f)
                    horizontalLineToRelative(8.844f)
                    arcToRelative(1.203f, 1.203f, 0.0f, false, false, 1.08f, -1.733f)
                    lineTo(7.196f, 1.12f)
                    arcTo(1.332f, 1.332f, 0.0f, false, false, 6f, 0.375f)
                    close()
                    // Inner triangle nested in the outer one; under even-odd fill this region
                    // stays empty, leaving only a border.
                    moveTo(6f, 1.398f)
                    arcToRelative(0.31f, 0.31f, 0.0f, false, true, 0.278f, 0.173f)
                    lineToRelative(4.306f, 8.771f)
                    arcToRelative(0.18f, 0.18f, 0.0f, false, true, -0.162f, 0.26f)
                    lineTo(1.578f, 10.602f)
                    arcToRelative(0.18f, 0.18f, 0.0f, false, true, -0.162f, -0.26f)
                    lineToRelative(4.306f, -8.771f)
                    arcTo(0.31f, 0.31f, 0.0f, false, true, 6f, 1.398f)
                    close()
                }
            }.build()
            .also { warningIconCache = it }
    }
