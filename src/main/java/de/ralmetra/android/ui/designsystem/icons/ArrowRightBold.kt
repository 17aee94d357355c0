/*
 * Provides a 16 by 16 dp open chevron as an extension on Icons.Outlined. It is drawn as one 2-unit
 * stroke with round caps and joins over a fully transparent fill, and it is cached in its own
 * file-private field after the first read.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Round
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Outlined.ArrowRightBold: ImageVector
    get() {
        if (_itemBold != null) {
            return _itemBold!!
        }
        _itemBold = Builder(
            name = "ArrowRightBold",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // As the path's first command, this relative move starts from the origin, so it
                // lands on (8.11, 12.5).
                moveToRelative(8.11f, 12.5f)
                lineToRelative(3.812f, -3.812f)
                // The first leg ends at (11.922, 8.688); this small arc rounds the tip down to
                // (11.922, 8.312), and lineTo mirrors the leg back to (8.11, 4.5) around y 8.5.
                arcToRelative(0.266f, 0.266f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, -0.376f)
                lineTo(8.11f, 4.5f)
            }
        }.build()

        return _itemBold!!
    }

@Suppress("ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
private var _itemBold: ImageVector? = null
