/*
 * Draws teaser cards that pair an image with an optional flagline and headline, and a carousel of
 * such teasers under an optional header. TeaserWithText pads a single card and hands it to
 * TeaserWithTextContent, which wraps the card body in a clickable card whose impressions are
 * tracked. Clicks and impressions share one tracking context, built from the slider context and
 * the teaser's own data. The carousel draws its header, then measures the full width and passes
 * its scroll state on to the carousel content. A wrapper supplies a remembered scroll state for
 * callers that have none.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext
import de.ralmetra.designsystem.RsmColor

@Composable
fun TeaserWithText(model: PageComponent.TeaserWithText) {
    TeaserWithTextContent(
        model,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    )
}

/**
 * The tracking context defaults to an empty slider context for a teaser shown on its own, and
 * content is drawn at the bottom of the card body.
 */
@Composable
fun TeaserWithTextContent(
    text: PageComponent.TeaserWithText,
    modifier: Modifier,
    trackingContext: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER,
    content: @Composable () -> Unit = {},
) {
    val cardBehavior = LocalPageTrackingBehavior.current
    val onTargetTriggered = LocalActionTargetHandler.current
    // Rebuilt only when the slider context or the teaser changes, so the click and impression
    // lambdas below stay stable across recompositions.
    val cardElementTrackingContext = remember(trackingContext, text) {
        TrackingContext(trackingContext, text.toAemTrackingContext())
    }

    // Clicking is disabled when the teaser has no action target, and the target's label becomes
    // the accessibility click label.
    val clickableModifier = Modifier.rsmClickable(
        testTag = text.id,
        enabled = text.actionTarget != null,
        onClickLabel = text.actionTarget?.label,
        onClick = remember(cardBehavior, cardElementTrackingContext, text, onTargetTriggered) {
            {
                // The click is tracked first; the target opens only where a handler is provided.
                cardBehavior.trackClick(text.id, cardElementTrackingContext)
                // Read into a local so that the null check smart-casts it for the call below.
                val target = text.actionTarget
                if (target != null && onTargetTriggered != null) {
                    target.handleActionTarget(onTargetTriggered)
                }
            }
        },
    )
    // Visibility is reported as this card's impression, with its own child context.
    val onImpression = remember(cardBehavior, cardElementTrackingContext) {
        { cardBehavior.trackImpression(text.id, cardElementTrackingContext) }
    }

    // The caller's modifier comes first, so its padding lies outside the clickable and
    // visibility-tracked area.
    RsmCard(
        modifier.then(clickableModifier.onVisible(onImpression)),
        elevation = RsmCardDefaults.cardElevation(4.dp),
    ) {
        TeaserWithTextCardContent(text, content)
    }
}

/**
 * The card's body: the image, then the flagline and headline when there are any, then [content].
 * Without an aspect ratio of its own, a large teaser's image is 3:4 and a small one's 2:1.
 */
@Composable
private fun TeaserWithTextCardContent(
    text: PageComponent.TeaserWithText,
    content: @Composable () -> Unit,
) {
    val isLarge = text.style == PageComponent.TeaserWithText.Style.LARGE
    Column {
        // For example, a small teaser with no image ratio gets 2.0, so a 320 dp wide image is 160
        // dp tall; a large one gets 0.75, so it is about 427 dp tall.
        val ratio = text.image.aspectRatio ?: if (isLarge) 0.75f else 2.0f
        AnimatedImage(
            model = text.image.url,
            modifier = Modifier.aspectRatio(ratio),
            contentDescription = text.image.title,
            scale = ContentScale.Crop,
        )
        val flagline = text.flagline
        val headline = text.headline
        // The text column is left out entirely when both texts are null, so no padding is added
        // below the image.
        if (flagline != null || headline != null) {
            // Large teasers get 16 dp padding and 4 dp between lines, while small ones get 12 dp
            // and stack the two lines with no gap.
            Column(
                modifier = Modifier.padding(if (isLarge) 16.dp else 12.dp),
                verticalArrangement = Arrangement.spacedBy(if (isLarge) 4.dp else 0.dp),
            ) {
                if (flagline != null) {
                    Text(
                        text = flagline,
                        color = RsmColor.Graphite,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                if (headline != null) {
                    Text(
                        text = headline,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isLarge) 2 else 1,
                        style = if (isLarge) {
                            MaterialTheme.typography.headlineMedium
                        } else {
                            MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold)
                        },
                    )
                }
            }
        }
        // Caller content follows the text in the same column, so it is part of the clickable card.
        content()
    }
}

/**
 * The scroll state is owned by the caller, so the carousel's position can be kept or shared
 * outside this composable.
 */
@Composable
fun TeaserWithTextCarousel(
    model: PageComponent.TeaserWithTextCarousel,
    scrollState: ScrollState,
) {
    Column {
        // The header is drawn only when the model has one, and it is styled with the carousel's
        // theme.
        model.componentHeader?.let {
            ComponentHeader(
                model = it,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 20.dp,
                ),
                theme = model.theme,
            )
        }

        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // TeaserWithTextCarouselContent returns a function of the constraints scope, which is
            // invoked here with this box's scope so it can use the measured full width.
            TeaserWithTextCarouselContent(scrollState, model)(this)
        }
    }
}

/**
 * For callers with no scroll state of their own, the state is remembered here, so the position
 * survives recomposition but is lost when this leaves the composition.
 */
@Composable
fun TeaserWithTextCarouselWithScrollState(
    model: PageComponent.TeaserWithTextCarousel,
) {
    TeaserWithTextCarousel(
        model,
        scrollState = rememberScrollState(),
    )
}
