/*
 * Provides a 16 by 16 dp right-pointing chevron as an extension on Icons.Outlined, built from a
 * single filled outline path and then served from a file-private cache. The getter returns the
 * cached vector when one is present; otherwise it runs the builder, stores the result and returns
 * it, so later reads get that same instance. The outline is one closed loop: the inner edge runs
 * down to a tip near x 13.9, a rounded bottom end follows, and the outer edge climbs back through
 * a tip near x 15.6.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Outlined.ArrowRight: ImageVector
    get() {
        if (_item != null) {
            return _item!!
        }
        _item = Builder(
            name = "ArrowRight",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                moveTo(8.126f, 1.001f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -1.056f,
                    1.06f,
                )
                lineToRelative(0.078f, 0.078f)
                // From (7.148, 2.139), these two steps reach the inner tip at (13.916, 7.959) and
                // come back to (7.148, 13.779).
                lineToRelative(6.768f, 5.82f)
                lineToRelative(-6.768f, 5.82f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.145f,
                    0.968f,
                )
                lineToRelative(0.066f, 0.09f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.968f,
                    0.145f,
                )
                lineToRelative(0.09f, -0.066f)
                // Outer edge: from (8.127, 14.916) up to (15.555, 8.527), a rounded tip, then up
                // and left to end exactly on the start point, so close() adds no visible segment.
                lineToRelative(7.428f, -6.389f)
                arcToRelative(
                    0.75f,
                    0.75f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    0.08f,
                    -1.057f,
                )
                lineToRelative(-0.08f, -0.08f)
                lineToRelative(-7.429f, -6.389f)
                close()
            }
        }.build()

        return _item!!
    }

/**
 * File-private, so the same name in other icon files is a separate field; it stays null until the
 * getter first runs.
 */
@Suppress("ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
private var _item: ImageVector? = null
