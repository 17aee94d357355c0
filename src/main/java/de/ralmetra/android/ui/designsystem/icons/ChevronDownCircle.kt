/*
 * Yields a 24 dp outlined circle with a downward chevron inside, built on first read and cached
 * for later reads. Both paths are stroked only. Their fill colour has zero alpha, and each draws a
 * 1.5 wide line with round joins and caps.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ChevronDownCircle: ImageVector
    get() {
        if (_chevronDownCircle != null) {
            return _chevronDownCircle!!
        }
        _chevronDownCircle =
            ImageVector
                .Builder(
                    name = "ChevronDownCircle",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    path(
                        fill = SolidColor(Color(0x00000000)),
                        stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1.5f,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineCap = StrokeCap.Round,
                    ) {
                        // Four quarter curves trace a circle of radius 11.25 around (12, 12).
                        // reflectiveCurveTo mirrors the previous control point, so each quarter
                        // continues smoothly. The 0.75 half-stroke puts the outer edge exactly on
                        // 0 and 24.
                        moveTo(12f, 23.25f)
                        curveToRelative(6.213f, 0f, 11.25f, -5.037f, 11.25f, -11.25f)
                        reflectiveCurveTo(18.213f, 0.75f, 12f, 0.75f)
                        reflectiveCurveTo(0.75f, 5.787f, 0.75f, 12f)
                        reflectiveCurveTo(5.787f, 23.25f, 12f, 23.25f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0x00000000)),
                        stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 1.5f,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineCap = StrokeCap.Round,
                    ) {
                        // As the first command of its path, this relative move starts from the
                        // origin and lands at (17, 10.138). The chevron then runs to (12.236,
                        // 14.902), takes a small arc to (11.764, 14.902), and ends at (7, 10.138),
                        // symmetric about x = 12.
                        moveToRelative(17f, 10.138f)
                        lineToRelative(-4.764f, 4.764f)
                        arcToRelative(
                            0.333f,
                            0.333f,
                            0f,
                            false,
                            true,
                            -0.472f,
                            0f,
                        )
                        // No close() follows, so the chevron stays an open stroke that ends in
                        // round caps.
                        lineTo(7f, 10.138f)
                    }
                }.build()
        return _chevronDownCircle!!
    }

@Suppress("ObjectPropertyName")
private var _chevronDownCircle: ImageVector? = null
