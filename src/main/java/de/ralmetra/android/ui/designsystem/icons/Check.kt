/*
 * Exposes a 16 by 16 dp check-mark vector. It is built on first read and cached in a private
 * top-level variable, so later reads return the same ImageVector. The glyph is one closed, filled
 * contour that outlines a stroke about 1.5 units thick, with 0.75 radius arcs rounding its three
 * ends.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Check: ImageVector
    get() {
        if (_check != null) {
            // The !! is needed because Kotlin does not smart-cast a mutable top-level var after a
            // null check.
            return _check!!
        }
        _check =
            ImageVector.Builder(
                name = "Icons16PxBasicCheck",
                defaultWidth = 16.dp,
                defaultHeight = 16.dp,
                viewportWidth = 16f,
                viewportHeight = 16f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Traced through the path, the first arc lands at (15.438, 3.208) and the long
                    // edge reaches (7.478, 13.544). The final line returns to (14.249, 2.292), so
                    // close() adds only a negligible segment.
                    moveTo(14.25f, 2.292f)
                    arcToRelative(
                        0.75f,
                        0.75f,
                        0f,
                        false,
                        true,
                        1.188f,
                        0.916f,
                    )
                    lineToRelative(-7.96f, 10.336f)
                    arcToRelative(
                        0.75f,
                        0.75f,
                        0f,
                        false,
                        true,
                        -1.125f,
                        0.073f,
                    )
                    lineTo(1.22f, 8.484f)
                    arcToRelative(
                        0.75f,
                        0.75f,
                        0f,
                        false,
                        true,
                        1.06f,
                        -1.06f,
                    )
                    lineToRelative(4.529f, 4.528f)
                    lineToRelative(7.44f, -9.66f)
                    close()
                }
            }.build()
        return _check!!
    }

@Suppress("ObjectPropertyName")
private var _check: ImageVector? = null
