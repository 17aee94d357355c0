/*
 * Draws related content items as clickable cards, either alone or as a horizontally scrolling row
 * in which the next card peeks in. A single card combines its slider position with the item's own
 * tracking context. On a tap it records a click through the page tracking behaviour, then hands
 * the item's action target to the handler from composition. The carousel only adds the header,
 * spacing and widths, and gives each card its index and the last index. Outside a carousel, a card
 * uses the empty slider context.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.images.ui.RsmImage
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.ComponentHeaderContent
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext

/**
 * A card for one related content item: its image, then the flagline and headline, then [content].
 * A tap is tracked as a click on the item and then opens its action target, if it has one. In a
 * carousel, [parentTrackingContext] is the card's slider position.
 */
@Composable
fun RelatedContent(
    model: PageComponent.RelatedContent,
    modifier: Modifier = Modifier,
    parentTrackingContext: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER,
    content: @Composable () -> Unit = {},
) {
    val trackingBehavior = LocalPageTrackingBehavior.current
    // May be null, in which case the click handler skips the action target.
    val actionTargetHandler = LocalActionTargetHandler.current
    // Kept across recompositions and rebuilt only when the item or its slider position changes, so
    // a tap does not build a new context.
    val trackingContext = remember(model, parentTrackingContext) {
        TrackingContext(parentTrackingContext, model.toAemTrackingContext())
    }
    // Tracking runs before the action target is handled, so the click is recorded before any
    // navigation the target starts.
    RsmCard(
        modifier = modifier.testTag("related_content_${model.id}"),
        onClick = {
            trackingBehavior.trackClick(model.id, trackingContext)
            // Outside a provider there is no handler, and the tap is only tracked.
            val target = model.actionTarget
            if (target != null && actionTargetHandler != null) {
                target.handleActionTarget(actionTargetHandler)
            }
        },
    ) {
        Column {
            // With a card 280dp wide, LARGE gives a 280 by 157.5dp image and SMALL a 280 by 280dp
            // one.
            RsmImage(
                model = model.image.url,
                contentDescription = model.image.title,
                // A large item shows a wide image, a small one a square.
                aspectRatio = when (model.style) {
                    PageComponent.RelatedContent.Style.LARGE -> 16.0 / 9.0
                    PageComponent.RelatedContent.Style.SMALL -> 1.0
                },
                modifier = Modifier.fillMaxWidth(),
            )
            Column(modifier = Modifier.padding(16.dp)) {
                // A missing flagline or headline leaves no gap. The flagline is cut to one line
                // and the headline to three, both ending in an ellipsis.
                model.flagline?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                model.headline?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Holds the caller's extra content below the texts. The carousel passes a row
                // holding only a weighted spacer.
                content()
            }
        }
    }
}

/**
 * The related content items side by side in a horizontally scrolling row, below the optional
 * header; each card is 80dp narrower than the row, so the next one peeks in.
 */
@Composable
fun RelatedContentCarousel(model: PageComponent.RelatedContentCarousel) {
    // Remembered so the row keeps its scroll offset across recompositions.
    val scrollState = rememberScrollState()
    Column {
        // Without a header the row starts directly at the top.
        model.componentHeader?.let {
            ComponentHeaderContent(
                model = it,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            )
        }
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Subtracting 64 and 16 takes 80dp off the available width. On a 360dp screen each
            // card is 280dp wide. After the 16dp start spacer and the 8dp gap, the second card
            // starts at 304dp, so 56dp of it is visible.
            val cardWidth = maxWidth - 64.dp - 16.dp
            // IntrinsicSize.Max gives the row the height of its tallest card. The horizontal
            // scroll lets the row be wider than the screen.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .horizontalScroll(scrollState),
                verticalAlignment = Alignment.Top,
            ) {
                // Together with the end spacer, this gives the first and last cards a 16dp inset,
                // matching the header's side padding.
                Spacer(Modifier.width(16.dp))
                model.items.forEachIndexed { index, content ->
                    if (index > 0) {
                        // Gaps go only between cards, so n cards get n-1 gaps.
                        Spacer(Modifier.width(8.dp))
                    }
                    // Position receives the card's index and the last index, so the third of five
                    // items gets 2 and 4.
                    RelatedContent(
                        content,
                        Modifier.width(cardWidth),
                        SliderTrackingContext.Position(index, model.items.lastIndex),
                    ) { Row { Spacer(Modifier.weight(1.0f)) } }
                }
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}
