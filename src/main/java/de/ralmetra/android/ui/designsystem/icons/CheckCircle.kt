/*
 * Provides a 16 by 16 dp check-in-circle icon as an extension on Icons.Outlined, cached in a
 * file-private field after the first read. It is one opaque filled path using the even-odd rule,
 * so the check subpath, which lies wholly inside the disc, is cut out and shows what is behind.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Icons.Outlined.CheckCircle: ImageVector
    get() {
        if (_item != null) {
            return _item!!
        }
        _item = Builder(
            name = "CheckCircle",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF43A047)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Three arcs trace a circle of radius 8 centred at (8, 8): up to (8, 0), right to
                // (16, 8), then the large arc back to the start, so close() adds no edge.
                moveTo(0.0f, 8.0f)
                arcToRelative(8.0f, 8.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 8.0f, -8.0f)
                arcToRelative(8.01f, 8.01f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 8.0f, 8.0f)
                arcTo(8.0f, 8.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, 8.0f)
                close()
                // Check mark outline with rounded ends: it goes up to (12.618, 5.467), around to
                // (11.545, 4.678), down to (7.393, 10.312), left to (4.676, 8.138), then around
                // and back to the start.
                moveTo(8.055f, 11.66f)
                lineTo(12.618f, 5.467f)
                arcToRelative(0.667f, 0.667f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -1.073f, -0.789f)
                lineToRelative(-4.152f, 5.634f)
                lineToRelative(-2.717f, -2.174f)
                arcToRelative(0.667f, 0.667f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -0.833f, 1.041f)
                lineTo(7.1f, 11.785f)
                arcToRelative(0.674f, 0.674f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.954f, -0.126f)
                close()
            }
        }.build()

        return _item!!
    }

@Suppress("ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
private var _item: ImageVector? = null
