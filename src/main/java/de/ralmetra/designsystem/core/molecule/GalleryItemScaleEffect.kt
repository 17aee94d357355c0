package de.ralmetra.designsystem.core.molecule

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.math.abs

/**
 * A visual effect that adjusts the scale of a single item in a gallery
 * based on its position and the scroll state.
 *
 * The current page is shown at full size, the items before and after it
 * are scaled down gradually while scrolling.
 *
 * @param galleryState The state of the gallery used to drive this effect.
 * @param itemIndex The index of the item this effect applies to.
 */
internal class GalleryItemScaleEffect(val galleryState: GalleryState, val itemIndex: Int) :
    (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        val state = galleryState as GalleryStateImpl
        val currentPage = state.currentPage
        // For example, with pageSize 1000, currentPage 2, scroll 2300 and item 3: (2 - 3) + 300 /
        // 1000 = -0.7, which gives 0.7 and a scale of 0.965.
        val offsetFromCurrentPage = abs(
            (currentPage - itemIndex) + (
                (state.scrollState.value - (currentPage * state.pageSize)).toFloat() /
                    state.pageSize
                ),
        )
        with(graphicsLayerScope) {
            lerp(
                start = 0.95f,
                stop = 1f,
                // Keep the fraction within [0, 1].
                fraction = 1f - offsetFromCurrentPage.coerceIn(0f, 1f),
            ).let { scale ->
                scaleX = scale
                // Items one page or more away stay at 0.95.
                scaleY = scale
            }
        }
    }
}
