/*
 * Builds and caches a 24 by 24 dp black, unstroked shape as one even-odd path. An outer contour
 * joins a circle of radius 9.34 to a diagonal handle. The inner contour, of radius about 7.84,
 * falls inside the outer one, so even-odd leaves it empty and a ring with a handle remains.
 */
package de.ralmetra.android.ui.designsystem.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _Search: ImageVector? = null

public val RsmIcons.Search: ImageVector
    get() {
        if (_Search != null) {
            return _Search!!
        }

        _Search = Builder(
            name = "Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer contour: an arc from (6.113, 1.17) to (16.88, 15.819), then the handle out
                // to (23.03, 21.97). A 0.75 round end reaches (21.97, 23.031), a line runs back to
                // (15.82, 16.879), and the large arc returns to (6.112, 1.17).
                moveTo(6.113f, 1.17f)
                arcTo(9.34f, 9.34f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 16.88f, 15.819f)
                lineToRelative(6.15f, 6.151f)
                arcToRelative(0.75f, 0.75f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -1.06f, 1.061f)
                lineToRelative(-6.15f, -6.152f)
                arcTo(9.34f, 9.34f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 6.112f, 1.17f)
                close()
                // Inner contour: a large arc from (16.98, 6.7) round to (15.291, 15.329), then two
                // tiny lines and a final arc bring it back near the start, and close() seals it.
                moveTo(16.98f, 6.7f)
                arcToRelative(7.84f, 7.84f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -1.689f, 8.629f)
                lineToRelative(0.008f, -0.011f)
                lineToRelative(0.028f, -0.025f)
                arcToRelative(7.842f, 7.842f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, 1.653f, -8.594f)
                close()
            }
        }
            .build()

        return _Search!!
    }
