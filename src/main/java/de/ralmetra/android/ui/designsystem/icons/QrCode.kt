/*
 * Builds and caches a 25 by 24 dp line drawing in which every path has a fully transparent fill
 * and a black 1.25-unit stroke with round caps and joins. Only lines show, so the EvenOdd fill
 * type has no visible effect. Closed contours draw three large squares with a small square inside
 * each, and open subpaths draw short polylines and dashes in the space between them. The getter
 * builds the vector once, keeps it in the file-level variable declared at the bottom and returns
 * it on later reads.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Reads and writes _QrCode, which is declared further down; Kotlin resolves top-level properties
 * anywhere in the file, so this order of declarations compiles and works.
 */
public val RsmIcons.QrCode: ImageVector
    get() {
        if (_QrCode != null) {
            return _QrCode!!
        }
        // Written as ImageVector.Builder because this file imports ImageVector but not Builder.
        // The 25 by 24 viewport matches the 25 by 24 dp default size, so one viewport unit maps to
        // one dp.
        _QrCode = ImageVector.Builder(
            name = "QrCode",
            defaultWidth = 25.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 25.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Open L-shaped stroke: down from (3.625, 12.625) to (3.625, 13.875), then right to
            // (4.825, 13.875). There is no close(), so both ends get round caps.
            path(
                fill = SolidColor(Color(0x00000000)),
                stroke = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.25f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(3.625f, 12.625f)
                lineTo(3.625f, 13.875f)
                lineTo(4.825f, 13.875f)
            }
            group {
                // A group with no arguments applies no rotation, scale or translation, so it only
                // bundles the paths inside it.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Large square outline from (3.833, 2.833) to (8.633, 7.833), 4.8 wide and 5
                    // tall, closed so that all four corners get round joins.
                    moveTo(3.833f, 7.833f)
                    lineTo(8.633f, 7.833f)
                    lineTo(8.633f, 2.833f)
                    lineTo(3.833f, 2.833f)
                    close()
                }
            }
            group {
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Three small closed squares of 0.8 by 0.833, each inside one large square.
                    // The first spans x 5.833 to 6.633 in the top-left square, the second x 5.667
                    // to 6.467 in the bottom-left and the third x 18.833 to 19.633 in the
                    // top-right.
                    moveTo(5.833f, 5.75f)
                    lineTo(6.633f, 5.75f)
                    lineTo(6.633f, 4.917f)
                    lineTo(5.833f, 4.917f)
                    close()
                    moveTo(5.667f, 19.25f)
                    lineTo(6.467f, 19.25f)
                    lineTo(6.467f, 18.417f)
                    lineTo(5.667f, 18.417f)
                    close()
                    moveTo(18.833f, 5.583f)
                    lineTo(19.633f, 5.583f)
                    lineTo(19.633f, 4.75f)
                    lineTo(18.833f, 4.75f)
                    close()
                }
            }
            group {
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Top-right square spanning x 16.825 to 21.625 and y 2.625 to 7.625, and
                    // bottom-left square spanning x 3.625 to 8.425 and y 16.375 to 21.375, each
                    // 4.8 by 5.
                    moveTo(16.825f, 7.625f)
                    lineTo(21.625f, 7.625f)
                    lineTo(21.625f, 2.625f)
                    lineTo(16.825f, 2.625f)
                    close()
                    moveTo(3.625f, 21.375f)
                    lineTo(8.425f, 21.375f)
                    lineTo(8.425f, 16.375f)
                    lineTo(3.625f, 16.375f)
                    close()
                    // From here the subpaths stay open. Each moveTo starts a new subpath without a
                    // connecting line, so every run of lineTo calls strokes as its own polyline
                    // with round caps at both ends.
                    moveTo(12.625f, 2.625f)
                    lineTo(14.425f, 2.625f)
                    moveTo(10.825f, 2.625f)
                    lineTo(10.825f, 5.125f)
                    lineTo(12.625f, 5.125f)
                }
                // Finishes the top-middle block with (14.425, 5.125) to (14.425, 7.625) to
                // (10.825, 7.625). It then draws a hook from (3.625, 10.125) right and down to
                // (8.425, 11.375) and a dash at y 13.875 from x 7.225 to 8.425.
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    moveTo(14.425f, 5.125f)
                    lineTo(14.425f, 7.625f)
                    lineTo(10.825f, 7.625f)
                    moveTo(3.625f, 10.125f)
                    lineTo(8.425f, 10.125f)
                    lineTo(8.425f, 11.375f)
                    moveTo(7.225f, 13.875f)
                    lineTo(8.425f, 13.875f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Bottom-right zigzag: from (21.625, 21.375) the line steps left, up, right,
                    // up and left, ending at (19.225, 16.375). The next subpaths draw an L through
                    // (10.825, 21.375) and a vertical at x 16.825 from y 16.375 to 21.375.
                    moveTo(21.625f, 21.375f)
                    lineTo(19.225f, 21.375f)
                    lineTo(19.225f, 18.875f)
                    lineTo(21.625f, 18.875f)
                    lineTo(21.625f, 16.375f)
                    lineTo(19.225f, 16.375f)
                    moveTo(14.425f, 21.375f)
                    lineTo(10.825f, 21.375f)
                    lineTo(10.825f, 16.375f)
                    moveTo(16.825f, 16.375f)
                    lineTo(16.825f, 21.375f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Short pieces near the centre: a bracket between x 13.225 and 14.425, an L
                    // starting at (10.825, 12.625), and an inverted T. The T is a horizontal at y
                    // 13.875 from x 14.425 to 16.825 with a vertical at x 15.625 rising to y
                    // 11.375. Last comes a hook from (10.825, 10.125) to (13.225, 11.375).
                    moveTo(13.225f, 16.375f)
                    lineTo(14.425f, 16.375f)
                    lineTo(14.425f, 18.875f)
                    lineTo(13.225f, 18.875f)
                    moveTo(10.825f, 12.625f)
                    lineTo(10.825f, 13.875f)
                    lineTo(12.025f, 13.875f)
                    moveTo(14.425f, 13.875f)
                    lineTo(16.825f, 13.875f)
                    moveTo(15.625f, 13.875f)
                    lineTo(15.625f, 11.375f)
                    moveTo(10.825f, 10.125f)
                    lineTo(13.225f, 10.125f)
                    lineTo(13.225f, 11.375f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Two vertical dashes on the right edge at x 21.625, one from y 10.125 to
                    // 11.375 and one from y 13.25 to 13.875.
                    moveTo(21.625f, 10.125f)
                    lineTo(21.625f, 11.375f)
                    moveTo(21.625f, 13.25f)
                    lineTo(21.625f, 13.875f)
                }
                path(
                    fill = SolidColor(Color(0x00000000)),
                    stroke = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.25f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd,
                ) {
                    // Step shape: down from (18.025, 10.125) to y 11.375, right to x 19.225, then
                    // down to y 13.25.
                    moveTo(18.025f, 10.125f)
                    lineTo(18.025f, 11.375f)
                    lineTo(19.225f, 11.375f)
                    lineTo(19.225f, 13.25f)
                }
            }
        }
            .build()
        return _QrCode!!
    }

/**
 * Cache for the QrCode getter above; it starts null, and only that getter reads and writes it.
 */
private var _QrCode: ImageVector? = null
