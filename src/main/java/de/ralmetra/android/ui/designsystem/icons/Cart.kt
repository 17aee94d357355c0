/*
 * Provides a 16 by 16 dp icon as an extension on Icons.Outlined, cached in a file-private field
 * after the first read. It is drawn with two open stroked paths, 1.5 units wide with round caps
 * and a transparent fill. The first path holds the frame line and two small dots; the second holds
 * the basket outline, whose ends touch the frame.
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

val Icons.Outlined.Cart: ImageVector
    get() {
        if (_item != null) {
            return _item!!
        }
        _item = Builder(
            name = "Cart",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The base runs left from (12, 12.75) and turns up through a 1.0 arc into a long
                // slanted segment from (4.4, 11.917) to (2.642, 1.584), then ends at the top left
                // near (1, 0.752).
                moveTo(12.0f, 12.75f)
                horizontalLineTo(5.386f)
                arcToRelative(
                    1.0f,
                    1.0f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    -0.986f,
                    -0.833f,
                )
                lineTo(2.642f, 1.584f)
                arcToRelative(
                    1.0f,
                    1.0f,
                    0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = false,
                    -0.986f,
                    -0.832f)
                horizontalLineTo(1.0f)
                moveTo(10.75f, 14.5f)
                // Each dot is a full circle of radius 0.25 drawn as two half arcs around a centre
                // such as (10.75, 14.75); the 1.5 stroke turns it into a solid dot about 2 units
                // wide.
                arcToRelative(0.25f, 0.25f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 0.5f)
                arcToRelative(0.25f, 0.25f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, -0.5f)
                moveTo(5.75f, 14.5f)
                arcToRelative(0.25f, 0.25f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 0.5f)
                arcToRelative(0.25f, 0.25f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 0.0f, -0.5f)
            }
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Both ends lie on the first path's slanted segment, which passes x 4.031 at y
                // 9.75 and x 3.01 at y 3.749, so the basket meets the frame without a gap.
                moveTo(4.031f, 9.75f)
                horizontalLineToRelative(8.047f)
                // Right side: a rounded corner at (12.078, 9.75), a slant up to (14.985, 4.369),
                // then a round turn into the top edge at y 3.749.
                arcToRelative(2.0f, 2.0f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 1.94f, -1.514f)
                lineToRelative(0.967f, -3.867f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.485f, -0.62f)
                horizontalLineTo(3.01f)
            }
        }.build()

        return _item!!
    }

@Suppress("ObjectPropertyName", "KotlinRedundantDiagnosticSuppress")
private var _item: ImageVector? = null
