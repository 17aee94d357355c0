/*
 * Builds and caches a 16 by 16 dp icon showing a plus sign. As in the minus icon, a fully
 * transparent path spans the whole viewport square, and a second opaque path draws the cross. The
 * getter builds the vector while the cached field is null and afterwards returns the stored
 * instance.
 */
package de.ralmetra.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Plus: ImageVector
    get() {
        if (_plus != null) return _plus!!

        _plus =
            ImageVector
                .Builder(
                    name = "Plus",
                    defaultWidth = 16.dp,
                    defaultHeight = 16.dp,
                    viewportWidth = 16.0f,
                    viewportHeight = 16.0f,
                ).apply {
                    // Alpha 00 makes this fill invisible. Without a stroke brush, the stroke
                    // settings produce no drawing.
                    path(
                        fill = SolidColor(Color(0x00FFFFFF)),
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 10.0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        moveTo(0.0f, 0.0f)
                        horizontalLineToRelative(16.0f)
                        verticalLineToRelative(16.0f)
                        horizontalLineTo(0.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0xFF00243C)),
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 10.0f,
                        pathFillType = PathFillType.EvenOdd,
                    ) {
                        // A single 12-corner outline traces the whole cross, so the two arms fill
                        // as one shape with no overlapping region. The horizontal arm spans x 3 to
                        // 13 at y 6.5 to 9.5, and the vertical arm spans y 3 to 13 at x 6.5 to
                        // 9.5. Both arms are 3 thick and cross at (8, 8), the same band the minus
                        // bar occupies.
                        moveTo(3.0f, 6.5f)
                        horizontalLineToRelative(3.5f)
                        verticalLineTo(3.0f)
                        horizontalLineToRelative(3.0f)
                        verticalLineToRelative(3.5f)
                        horizontalLineTo(13.0f)
                        verticalLineToRelative(3.0f)
                        horizontalLineToRelative(-3.5f)
                        verticalLineTo(13.0f)
                        horizontalLineTo(6.5f)
                        verticalLineTo(9.5f)
                        horizontalLineTo(3.0f)
                        verticalLineTo(6.5f)
                        close()
                    }
                }.build()

        return _plus!!
    }

/**
 * Null until Plus is first read; the suppression permits the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _plus: ImageVector? = null
