/*
 * Lays out a teaser-with-text carousel as a single horizontally scrolling row. It uses the
 * caller's ScrollState, so the scroll position outlives this call. Each teaser is narrower than
 * the container so the next one peeks in, and each carries a tracking position built from its
 * index and the last index.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.SliderTrackingContext

class TeaserWithTextCarouselContent(
    private val scrollState: ScrollState,
    private val carousel: PageComponent.TeaserWithTextCarousel,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        scope: BoxWithConstraintsScope,
    ) {
        val maxWidth = scope.maxWidth
        val contentOffset = 16.dp

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .horizontalScroll(scrollState),
        ) {
            // The row has 16dp spacers at both ends and 8dp spacers only between teasers.
            Spacer(modifier = Modifier.width(contentOffset))
            carousel.items.forEachIndexed { index, slide ->
                if (index > 0) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // The width is maxWidth minus 80dp in total. A 360dp container therefore gives
                // 280dp teasers, and the next teaser starts at 304dp, leaving 56dp of it visible.
                // The trailing empty lambda passes a no-op as the last argument.
                TeaserWithTextContent(
                    modifier = Modifier.width(maxWidth - 64.dp - contentOffset),
                    text = slide,
                    trackingContext = SliderTrackingContext.Position(index, carousel.items.lastIndex),
                ) {}
            }
            Spacer(modifier = Modifier.width(contentOffset))
        }
    }
}
