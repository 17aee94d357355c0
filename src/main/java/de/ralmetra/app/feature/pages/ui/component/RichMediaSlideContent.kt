/*
 * Renders one rich media carousel slide as a composable callable that takes the page index and the
 * slide, so a pager can use an instance directly as its page content. Each call passes the stored
 * callbacks and the slide id set unchanged to RichMediaSlide, which fills the available space.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.tracking.models.SliderTrackingContext
import kotlinx.collections.immutable.ImmutableSet

class RichMediaSlideContent(
    private val carousel: PageComponent.RichMediaCarousel,
    private val slideIds: ImmutableSet<String>,
    private val onSlideClick: (PageComponent.RichMediaCarousel.Slide) -> Unit,
    private val onSlideChanged: (PageComponent.RichMediaCarousel.Slide, Int) -> Unit,
    private val onTrackingEvent: (PageComponent.RichMediaCarousel.Slide) -> Unit,
    private val onActionClick: (PageComponent.RichMediaCarousel.Slide) -> Unit,
    private val onSlideAction: (PageComponent.RichMediaCarousel.Slide, Int) -> Unit,
) : @Composable (Int, PageComponent.RichMediaCarousel.Slide) -> Unit {
    @Composable
    override fun invoke(
        page: Int,
        slide: PageComponent.RichMediaCarousel.Slide,
    ) {
        // The tracking position pairs the page index with the carousel's last index, so page 2 of
        // five items reports Position(2, 4). The page value is used as given and is not checked
        // against that range.
        RichMediaSlide(
            slide = slide,
            slideIds = slideIds,
            onSlideClick = onSlideClick,
            onSlideChanged = onSlideChanged,
            onTrackingEvent = onTrackingEvent,
            onActionClick = onActionClick,
            onSlideAction = onSlideAction,
            modifier = Modifier.fillMaxSize(),
            position = SliderTrackingContext.Position(page, carousel.items.lastIndex),
            null,
        )
    }
}
