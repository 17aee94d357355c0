/*
 * Turns a pixel ScrollState into pages of a fixed pageSize. In looping mode the scroll content has
 * one extra entry at each end, and the page numbers shown to callers exclude them. Scroll calls
 * are delegated to scrollState, and the fling behaviour is stored for the caller that builds the
 * scrolling layout.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import kotlin.math.roundToInt

internal class GalleryStateImpl(
    count: Int,
    val pageSize: Int,
    val scrollState: ScrollState,
    val targetedFlingBehavior: TargetedFlingBehavior,
    val looping: Boolean,
) : ScrollableState by scrollState,
    GalleryState {

    // In looping mode two of the items are extra entries and do not count as pages
    val pageCount = if (looping && count > 1) { count - (2) } else { count }

    override val currentPage: Int
        get() = if (pageSize != 0) {
            // For example, with pageSize 300 and value 420: 420 / 150 = 2, then 2 / 2f = 1.0,
            // giving item 1. At value 450 it is 3 / 2f = 1.5, which rounds to 2, so the page
            // changes halfway between pages.
            val item = ((scrollState.value / (pageSize / 2)) / 2f).roundToInt()
            if (looping && pageCount > 1) {
                // Shift by the leading extra item and wrap around
                (item - 1 + pageCount) % pageCount
            } else {
                item
            }
        } else {
            0
        }

    override suspend fun animateToPage(
        page: Int,
        animationSpec: SpringSpec<Float>,
    ) {
        // The +1 skips the leading extra entry, so page 0 lands on the first real item at offset
        // pageSize.
        val newIndex = if (looping) page + 1 else page
        scrollState.animateScrollTo(newIndex * pageSize, animationSpec)
    }

    override suspend fun animateToNextPage(
        animationSpec: SpringSpec<Float>,
    ) {
        if (looping) {
            // Looping moves one pageSize from the raw offset with no clamping, so a partly
            // scrolled gallery moves a full page from where it stands.
            scrollState.animateScrollTo(scrollState.value + pageSize, animationSpec)
        } else {
            val last = pageCount - 1
            val nexPage = currentPage + 1
            // Without looping, the next page is capped at the last page, so calling this on the
            // last page re-animates to that same page.
            val target = if (nexPage > last) last else nexPage
            animateToPage(target, animationSpec)
        }
    }
}
