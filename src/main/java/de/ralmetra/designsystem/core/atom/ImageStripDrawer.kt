package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

/**
 * Draws five tiles in a row, placed tileWidth + gap apart. Progress spans 0 to 5, one unit per
 * tile.
 */
class ImageStripDrawer(
    val progress: Float,
    val gap: Float,
    val tileWidth: Float,
    val image: ImageBitmap,
    val colorFilter: BlendModeColorFilter
) : (DrawScope) -> Unit {
    override fun invoke(focus: DrawScope) {
        // This counts tiles. At progress 2.4, tiles 0 and 1 are fully colored, tile 2 has t = 0.4,
        // and tiles 3 and 4 are plain.
        val height = 5

        repeat(height) { index ->
            // 1. How much of THIS image is painted?
            val t = (progress - index).coerceIn(0f, 1f)

            // 2. Geometry of the strip
            val startX = index * (tileWidth + gap)
            val tileTopLeft = Offset(startX, 0f)

            // Exact float comparison works because coerceIn returns the bound values themselves.
            if (t == 0f) {
                // Nothing painted yet → just draw plain tile
                focus.drawImage(image, tileTopLeft)
                return@repeat
            }

            if (t == 1f) {
                // Fully painted → draw only colored tile
                focus.drawImage(
                    image = image,
                    topLeft = tileTopLeft,
                    colorFilter = colorFilter,
                )
                return@repeat
            }

            // 3. Partial paint with left-to-right sweep
            //    Draw plain tile first
            focus.drawImage(image, tileTopLeft)

            // Clip to the painted part
            val paintRight = startX + tileWidth * t
            // The clip spans the full draw height. For example, with startX 0, tileWidth 16 and
            // t 0.5, the colored part covers x 0 to 8.
            focus.withTransform({
                clipRect(left = startX, top = 0f, right = paintRight, bottom = focus.size.height)
            }) {
                // Draw colored tile only within clipped area
                drawImage(
                    image = image,
                    topLeft = tileTopLeft,
                    colorFilter = colorFilter,
                )
            }
        }
    }
}
