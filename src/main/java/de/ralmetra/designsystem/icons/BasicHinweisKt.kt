/*
 * Builds a 20 by 20 dp vector icon from two paths filled with one opaque color: a curved outline
 * shape and a small rectangle beneath it. The result is kept in a private file-level field, so the
 * getter builds it only on the first read and returns the same instance on every later read.
 */
package de.ralmetra.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Hinweis: ImageVector
    get() {
        // Once built, the stored ImageVector is returned without running the path commands again.
        if (_hinweis != null) return _hinweis!!

        _hinweis =
            ImageVector.Builder(
                name = "Hinweis",
                defaultWidth = 20.dp,
                defaultHeight = 20.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f
            ).apply {
                // Size and viewport are both 20, so one viewport unit equals one dp.
                path(fill = SolidColor(Color(0xff00243c))) {
                    moveTo(10.073f, 0.0f)
                    curveTo(14.062f, 0.0f, 17.301f, 3.211f, 17.395f, 7.211f)
                    curveTo(17.486f, 11.042f, 14.7f, 14.101f, 11.15f, 14.101f)
                    lineTo(10.277f, 14.101f)
                    verticalLineTo(12.101f)
                    lineTo(11.201f, 12.101f)
                    curveTo(13.415f, 12.101f, 15.248f, 10.208f, 15.396f, 7.786f)
                    curveTo(15.542f, 5.403f, 13.703f, 3.4f, 11.241f, 3.4f)
                    lineTo(11.141f, 3.402f)
                    lineTo(11.178f, 3.402f)
                    curveTo(8.876f, 3.402f, 7.017f, 5.297f, 7.017f, 7.633f)
                    verticalLineTo(9.633f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(7.633f)
                    curveTo(5.0f, 4.214f, 7.685f, 1.434f, 11.007f, 1.134f)
                    lineTo(10.023f, 0.001f)
                    lineTo(10.073f, 0.0f)
                    close()
                }
                // Rectangle from x 9.2 to 10.9 and y 16.5 to 18.8, which makes it 1.7 wide by 2.3
                // tall and places it near the horizontal center at x 10.
                path(fill = SolidColor(Color(0xff00243c))) {
                    moveTo(9.2f, 16.5f)
                    lineTo(10.9f, 16.5f)
                    lineTo(10.9f, 18.8f)
                    lineTo(9.2f, 18.8f)
                    lineTo(9.2f, 16.5f)
                    close()
                }
            }.build()

        return _hinweis!!
    }

/**
 * Stays null until Hinweis is first read; the suppression permits the underscore-prefixed name.
 */
@Suppress("ObjectPropertyName")
private var _hinweis: ImageVector? = null
