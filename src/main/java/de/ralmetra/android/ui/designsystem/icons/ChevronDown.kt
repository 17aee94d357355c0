/*
 * Provides a 24 dp downward chevron that is built on first access and cached in a private
 * variable. A single closed, filled contour outlines both arms. It rounds the outer corners with
 * 0.75 radius arcs, and the arms meet at an inner point on the vertical centre line.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChevronDown: ImageVector
    get() {
        if (_chevronDown != null) {
            return _chevronDown!!
        }
        _chevronDown =
            ImageVector
                .Builder(
                    name = "ChevronDown",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // Traced through the path, the first arc reaches (0.369, 5.406) and the
                        // left arm runs to (11.436, 18.065). The tip arc goes to (12.486, 18.144)
                        // and the right arm to (23.564, 5.494). The outline is mirror-symmetric
                        // about x = 12, since 12 - 1.564 equals 22.436 - 12.
                        moveTo(1.564f, 4.506f)
                        arcToRelative(
                            0.75f,
                            0.75f,
                            0f,
                            false,
                            false,
                            -1.195f,
                            0.9f,
                        )
                        lineToRelative(0.067f, 0.088f)
                        lineToRelative(11f, 12.571f)
                        arcToRelative(
                            0.75f,
                            0.75f,
                            0f,
                            false,
                            false,
                            1.05f,
                            0.079f,
                        )
                        lineToRelative(0.078f, -0.079f)
                        lineToRelative(11f, -12.571f)
                        arcToRelative(
                            0.75f,
                            0.75f,
                            0f,
                            false,
                            false,
                            -1.05f,
                            -1.066f)
                        lineToRelative(-0.078f, 0.078f)
                        // The inner vertex at y = 16.432 sits about 1.7 units above the outer tip
                        // near y = 18.1, and that gap sets the arm thickness.
                        lineTo(12f, 16.432f)
                        lineTo(1.564f, 4.506f)
                        close()
                    }
                }.build()
        return _chevronDown!!
    }

@Suppress("ObjectPropertyName")
private var _chevronDown: ImageVector? = null
