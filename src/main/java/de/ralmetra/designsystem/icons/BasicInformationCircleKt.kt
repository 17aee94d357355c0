/*
 * Builds and caches a 12 by 12 dp icon as one grey even-odd path made of four closed subpaths: an
 * outer circle, an inner circle, a stem shape and a dot. The getter creates the vector only while
 * the cached field is null and afterwards returns the stored instance.
 */
package de.ralmetra.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val BasicInformationCircle: ImageVector
    get() {
        if (_basicInformationCircle != null) return _basicInformationCircle!!

        _basicInformationCircle =
            ImageVector.Builder(
                name = "BasicInformationCircle",
                defaultWidth = 12.dp,
                defaultHeight = 12.dp,
                viewportWidth = 12.0f,
                viewportHeight = 12.0f
            ).apply {
                // Even-odd fills a point when an odd number of subpaths enclose it. A point in the
                // ring lies inside only the outer circle and is filled, and a point between the
                // ring and the glyph lies inside both circles and stays empty. A point in the stem
                // or dot lies inside three subpaths and is filled again.
                path(
                    fill = SolidColor(Color(0xff646464)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    moveTo(6.0f, 0.0f)
                    // Half-circle of radius 6 from the top point (6, 0) down to (6, 12). The next
                    // arc returns to the start, completing a circle centered at (6, 6).
                    arcToRelative(6.0f, 6.0f, 0.0f, true, true, 0.0f, 12.0f)
                    arcTo(6.0f, 6.0f, 0.0f, false, true, 6.0f, 0.0f)
                    close()
                    // Inner circle of radius 4.91 that starts 1.09 below the top, so it is also
                    // centered at (6, 6) and leaves a ring 1.09 thick.
                    moveTo(6.0f, 1.09f)
                    arcToRelative(4.91f, 4.91f, 0.0f, true, false, 0.0f, 9.82f)
                    arcToRelative(4.91f, 4.91f, 0.0f, false, false, 0.0f, -9.82f)
                    close()
                    moveTo(5.5f, 4.747f)
                    arcToRelative(1.0f, 1.0f, 0.0f, false, true, 1.0f, 1.0f)
                    verticalLineToRelative(2.376f)
                    curveToRelative(0.0f, 0.069f, 0.056f, 0.125f, 0.125f, 0.125f)
                    lineTo(7.0f, 8.248f)
                    arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 1.0f)
                    lineTo(5.0f, 9.248f)
                    arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
                    horizontalLineToRelative(0.375f)
                    arcToRelative(0.125f, 0.125f, 0.0f, false, false, 0.125f, -0.125f)
                    verticalLineToRelative(-2.25f)
                    arcToRelative(0.125f, 0.125f, 0.0f, false, false, -0.125f, -0.126f)
                    lineTo(5.0f, 5.747f)
                    arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, -1.0f)
                    horizontalLineToRelative(0.5f)
                    close()
                    // Dot of radius 0.75 centered at (5.875, 3.247), drawn as two half-circles
                    // from its top to its bottom and back.
                    moveTo(5.875f, 2.497f)
                    arcToRelative(0.75f, 0.75f, 0.0f, true, true, 0.0f, 1.5f)
                    arcToRelative(0.75f, 0.75f, 0.0f, false, true, 0.0f, -1.5f)
                    close()
                }
            }.build()

        return _basicInformationCircle!!
    }

@Suppress("ObjectPropertyName")
private var _basicInformationCircle: ImageVector? = null
