package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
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
import de.ralmetra.app.feature.pages.toTrackingElement
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.tracking.models.EmptyTrackingContext
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.createChild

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
 * The click is enabled only when the teaser has a target. Tracking uses a child of the given
 * slider context, which is empty when the teaser stands alone.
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
    val cardElementTrackingContext = createChild(trackingContext, text.toTrackingElement())

    val clickableModifier = Modifier.rsmClickable(
        accessibilityLabel = text.id,
        enabled = text.target != null,
        onClickLabel = text.target?.label,
        onClick = remember(cardBehavior, cardElementTrackingContext, text, onTargetTriggered) {
            {
                cardBehavior.onTeaserClick(text, cardElementTrackingContext, onTargetTriggered)
            }
        },
    )
    // Visibility is reported through onPageDisplayed with this card's own child context.
    val onImpression = remember(cardBehavior, cardElementTrackingContext) {
        { cardBehavior.onPageDisplayed(cardElementTrackingContext) }
    }

    RsmCard(
        modifier.then(clickableModifier.onVisible(onImpression)),
        elevation = RsmCardDefaults.elevation(4.dp),
    ) {
        content()
    }
}

@Composable
fun TeaserWithTextCarousel(
    model: PageComponent.TeaserWithTextCarousel,
    scrollState: ScrollState,
) {
    Column {
        // A null header leaves only the carousel, with no space reserved above it.
        model.header?.let {
            ComponentHeader(
                headerModel = it,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 20.dp,
                ),
                itemId = model.itemId,
            )
        }

        BoxWithConstraints(Modifier.fillMaxWidth()) {
            TeaserWithTextCarouselContent(scrollState, model)
        }
    }
}

/**
 * The scroll state is remembered here, so this call owns it. Callers that need to read or drive
 * scrolling pass their own state to TeaserWithTextCarousel.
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
