/*
 * Builds and caches a 16 by 16 dp icon showing a horizontal bar. The first path covers the whole
 * viewport square with a fully transparent fill and draws nothing visible. The second path fills
 * the bar in an opaque color. The vector is created on the first read, and the cached instance is
 * returned afterwards.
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

val Minus: ImageVector
    get() {
        if (_minus != null) return _minus!!

        _minus =
            ImageVector
                .Builder(
                    name = "Minus",
                    defaultWidth = 16.dp,
                    defaultHeight = 16.dp,
                    viewportWidth = 16.0f,
                    viewportHeight = 16.0f,
                ).apply {
                    // Alpha 00 makes this fill invisible. No stroke brush is passed, so the stroke
                    // settings here draw nothing either.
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
                        // Bar from x 3 to 13 and y 6.5 to 9.5, which makes it 10 wide and 3 tall,
                        // centered on the viewport midpoint (8, 8).
                        moveTo(3.0f, 9.5f)
                        horizontalLineToRelative(10.0f)
                        verticalLineToRelative(-3.0f)
                        horizontalLineTo(3.0f)
                        verticalLineToRelative(3.0f)
                        close()
                    }
                }.build()

        return _minus!!
    }

/**
 * Null until Minus is first read; the suppression permits the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _minus: ImageVector? = null
