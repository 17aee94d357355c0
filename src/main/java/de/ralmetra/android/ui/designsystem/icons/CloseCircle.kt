/*
 * Returns a 16 dp opaque filled disc with an X cut out of it, built on first access and kept in a
 * private variable for later calls. One path holds two subpaths: the disc and the outline of the
 * X. Because the fill type is EvenOdd, the area inside both is left unpainted, so whatever lies
 * behind the icon shows through the X. Under NonZero, the X would stay a hole only if it wound
 * opposite to the disc.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val CloseCircle: ImageVector
    get() {
        if (_closeCircle != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after the null
            // check.
            return _closeCircle!!
        }
        _closeCircle =
            ImageVector
                .Builder(
                    name = "CloseCircle",
                    defaultWidth = 16.dp,
                    defaultHeight = 16.dp,
                    viewportWidth = 16f,
                    viewportHeight = 16f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0xFFC3002D)),
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // The disc is built from three arcs around (8, 8). The first chord of
                        // 11.306 is about 7.996 × √2, which is a quarter turn. The second arc runs
                        // another quarter turn down to (13.659, 13.657), and the absolute arcTo
                        // spans the remaining half back to the start.
                        moveTo(2.353f, 2.347f)
                        arcToRelative(
                            7.996f,
                            7.996f,
                            0f,
                            false,
                            true,
                            11.306f,
                            -0.004f,
                        )
                        arcToRelative(
                            8.01f,
                            8.01f,
                            0f,
                            false,
                            true,
                            0f,
                            11.314f,
                        )
                        arcTo(
                            7.996f,
                            7.996f,
                            0f,
                            false,
                            true,
                            2.353f,
                            2.347f,
                        )
                        close()
                        // The X outline runs through its four arm ends: bottom right here, then
                        // top right at (11.14, 5.805), top left at (4.875, 5.804) and bottom left
                        // at (4.875, 10.185). Each end is rounded by arcs of about 0.667 radius.
                        moveTo(11.116f, 11.102f)
                        curveToRelative(0.25f, -0.251f, 0.26f, -0.653f, 0.024f, -0.916f)
                        lineTo(9.066f, 8.113f)
                        // The 0.167 radius arcs round the four inner corners where the arms meet.
                        // These notches sit near (9.066, 8), (8.006, 6.935), (6.948, 8) and
                        // (8.009, 9.055), each about 1 unit from the centre (8, 8).
                        arcToRelative(
                            0.167f,
                            0.167f,
                            0f,
                            false,
                            true,
                            0f,
                            -0.235f,
                        )
                        lineToRelative(2.074f, -2.073f)
                        arcToRelative(
                            0.667f,
                            0.667f,
                            0f,
                            false,
                            false,
                            -0.943f,
                            -0.944f)
                        lineTo(8.124f, 6.935f)
                        arcToRelative(
                            0.167f,
                            0.167f,
                            0f,
                            false,
                            true,
                            -0.236f,
                            0f)
                        lineTo(5.815f, 4.86f)
                        arcToRelative(
                            0.667f,
                            0.667f,
                            0f,
                            false,
                            false,
                            -0.94f,
                            0.944f)
                        lineToRelative(2.073f, 2.073f)
                        arcToRelative(
                            0.166f,
                            0.166f,
                            0f,
                            false,
                            true,
                            0f,
                            0.235f,
                        )
                        lineToRelative(-2.073f, 2.073f)
                        arcToRelative(
                            0.667f,
                            0.667f,
                            0f,
                            false,
                            false,
                            0f,
                            0.943f)
                        // The bottom-left end uses two arcs. The first goes straight down by
                        // 0.943, and this one goes right by 0.943 with radius 0.68, reaching
                        // (5.818, 11.128) before the arm heads back toward the centre.
                        arcToRelative(
                            0.68f,
                            0.68f,
                            0f,
                            false,
                            false,
                            0.943f,
                            0f,
                        )
                        lineToRelative(2.073f, -2.073f)
                        arcToRelative(
                            0.168f,
                            0.168f,
                            0f,
                            false,
                            true,
                            0.236f,
                            0f,
                        )
                        lineToRelative(2.073f, 2.073f)
                        arcToRelative(
                            0.667f,
                            0.667f,
                            0f,
                            false,
                            false,
                            0.916f,
                            -0.027f)
                        // The last arc ends at (11.116, 11.101), a thousandth from where the
                        // subpath starts, so close() adds almost nothing.
                        close()
                    }
                }.build()
        return _closeCircle!!
    }

@Suppress("ObjectPropertyName")
private var _closeCircle: ImageVector? = null
