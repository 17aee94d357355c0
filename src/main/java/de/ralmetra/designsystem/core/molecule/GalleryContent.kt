/*
 * Lays out a horizontally paged gallery with an optional header above it and a paging indicator
 * below it. One gallery state, sized on the drawn list, drives three things: the scroll position
 * and fling of the row, the per-item scale in the lens style, and the current page passed to the
 * indicator. Items are drawn from drawnItems, but itemContent receives an index into items,
 * shifted when infinite scrolling is on.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.animation.animateContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
internal fun BoxWithConstraintsScope.GalleryContent(
    items: List<Any>,
    drawnItems: List<Any>,
    numberOfRealItems: Int,
    initialIndex: Int,
    infiniteScroll: Boolean,
    style: GalleryStyle,
    pagingStyle: GalleryPagingStyle,
    header: (@Composable () -> Unit)?,
    itemContent: @Composable (Int, Any) -> Unit,
) {
    // The width comes from the enclosing BoxWithConstraints, so every page is sized against the
    // actual container, not the device.
    val screenWidth = maxWidth
    // The page count is taken from drawnItems, which can be longer than items when looping.
    val state =
        rememberGalleryState(
            itemCount = drawnItems.size,
            initialIndex = initialIndex,
            style = style,
            containerWidth = screenWidth,
            looping = infiniteScroll,
        )
    Column {
        // The header is inset by contentSpacing on both sides so it lines up with the page edges.
        header?.let { headerContent ->
            Box(
                modifier = Modifier.fillMaxWidth().padding(
                    start = style.contentSpacing,
                    end = style.contentSpacing,
                ),
            ) {
                headerContent()
            }
        }
        // The cast requires the remembered state to be a GalleryStateImpl, because its scroll
        // state and fling behavior are needed here; any other GalleryState throws.
        Row(
            modifier = Modifier
                .horizontalScroll(
                    (state as GalleryStateImpl).scrollState,
                    flingBehavior = state.targetedFlingBehavior,
                )
                .height(IntrinsicSize.Max),
        ) {
            // IntrinsicSize.Max on the outer row together with fillMaxHeight on each page makes
            // every page as tall as the tallest one.
            Row(
                modifier = Modifier.padding(horizontal = style.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(style.pageSpacing),
            ) {
                // Each page is the container width minus the side spacing, e.g. maxWidth 360dp
                // with contentSpacing 16dp gives 328dp pages. LensScrolling adds a per-index scale
                // layer; Flat adds nothing.
                drawnItems.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .width(screenWidth - (style.contentSpacing * 2))
                            .fillMaxHeight()
                            .then(
                                when (style) {
                                    is GalleryStyle.Flat -> Modifier
                                    is GalleryStyle.LensScrolling ->
                                        Modifier
                                            .graphicsLayer(GalleryItemScaleEffect(state, index))
                                },
                            ),
                    ) {
                        // With infinite scrolling the listed items are shifted by one against the real items.
                        val itemIndex = if (infiniteScroll && items.size > 1) {
                            (index - 1 + items.size) % items.size
                        } else {
                            index
                        }
                        // Example with three items: drawn index 0 maps to item 2, index 1 to 0,
                        // index 4 to 0. With one item, or without infinite scrolling, the drawn
                        // index is passed unchanged.
                        itemContent(itemIndex, item)
                    }
                }
            }
        }
        // animateContentSize animates size changes of the paging indicator.
        Box(
            modifier = Modifier.animateContentSize(),
        ) {
            // The paging data is rebuilt only when the current page or the item count changes. The
            // count comes from items, while selectedItem is the gallery's current page, which
            // counts drawn pages.
            val pagingData = remember(
                state.currentPage,
                items.size,
            ) { GalleryPagingData(itemCount = items.size, selectedItem = state.currentPage) }
            pagingStyle.GalleryPaging(pagingData)
        }
    }
}
