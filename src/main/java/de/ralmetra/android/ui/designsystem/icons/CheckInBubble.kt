/*
 * Builds a 24 by 25 dp icon on first read: a white check mark on an opaque filled bubble. It
 * caches the result in a private variable for later reads. Two filled paths are emitted in order,
 * the bubble first and then the check, so the check is painted on top; reversing them would hide
 * the check. The viewport matches the 24 by 25 default size, so the bubble keeps its aspect ratio.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CheckInBubble: ImageVector
    get() {
        if (_checkInBubble != null) {
            // The !! is needed because the mutable top-level var cannot be smart-cast after the
            // null check.
            return _checkInBubble!!
        }
        _checkInBubble =
            ImageVector
                .Builder(
                    name = "CheckInBubble",
                    defaultWidth = 24.dp,
                    defaultHeight = 25.dp,
                    viewportWidth = 24f,
                    viewportHeight = 25f,
                ).apply {
                    // Bubble shape
                    path(
                        fill = SolidColor(Color(0xFFDB504F)),
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The bubble is one closed chain of cubic curves. The absolute curveTo
                        // below ends at (0, 12.233), so the bubble's left edge touches the
                        // viewport border.
                        moveTo(9.505f, 2.671f)
                        curveToRelative(2.484f, -0.26f, 5.812f, -0.292f, 7.953f, 0.401f)
                        curveToRelative(2.14f, 0.693f, 3.58f, 1.621f, 4.368f, 2.254f)
                        curveToRelative(0.789f, 0.633f, 2.02f, 2.455f, 2.15f, 4.103f)
                        curveToRelative(0.128f, 1.65f, -0.246f, 3.99f, -1.174f, 6.094f)
                        curveToRelative(-0.93f, 2.103f, -2.575f, 3.924f, -3.987f, 4.91f)
                        curveToRelative(-1.412f, 0.985f, -3.949f, 2.119f, -5.47f, 2.379f)
                        curveToRelative(-1.52f, 0.26f, -2.919f, 0.26f, -3.523f, 0.159f)
                        curveToRelative(-0.603f, -0.1f, -2.473f, -0.44f, -4.658f, -2.03f)
                        curveToRelative(-2.185f, -1.59f, -3.5f, -3.675f, -4.031f, -4.529f)
                        curveTo(0.6f, 15.56f, 0.0f, 14.097f, 0.0f, 12.233f)
                        curveToRelative(0.0f, -1.863f, 0.733f, -3.49f, 1.623f, -4.891f)
                        curveToRelative(0.89f, -1.4f, 2.164f, -2.544f, 2.95f, -3.083f)
                        curveToRelative(0.787f, -0.54f, 2.448f, -1.327f, 4.932f, -1.588f)
                        close()
                    }
                    // Checkmark
                    path(
                        fill = SolidColor(Color.White),
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // This check is the Check icon's outline scaled by 0.75. Its end radius of
                        // 0.75 becomes about 0.563, the long edge (-7.96, 10.336) becomes (-5.97,
                        // 7.752), and the short leg 4.529 becomes 3.397. The outline ends at
                        // (16.687, 8.219), next to the start.
                        moveTo(16.687f, 8.22f)
                        arcToRelative(
                            0.563f,
                            0.563f,
                            0f,
                            false,
                            true,
                            0.891f,
                            0.686f,
                        )
                        lineToRelative(-5.97f, 7.752f)
                        arcToRelative(
                            0.562f,
                            0.562f,
                            0f,
                            false,
                            true,
                            -0.844f,
                            0.055f,
                        )
                        lineToRelative(-3.85f, -3.85f)
                        // The chord here is about 1.125, nearly twice the 0.562 radius. So this
                        // end cap is close to a half circle whichever large-arc flag is set.
                        arcToRelative(
                            0.562f,
                            0.562f,
                            0f,
                            true,
                            true,
                            0.796f,
                            -0.795f,
                        )
                        lineToRelative(3.397f, 3.396f)
                        lineToRelative(5.58f, -7.245f)
                        close()
                    }
                }.build()
        return _checkInBubble!!
    }

@Suppress("ObjectPropertyName")
private var _checkInBubble: ImageVector? = null
