package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Column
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
    val actionTargetHandler = LocalActionTargetHandler.current
    val trackingContext = remember(model, parentTrackingContext) {
        TrackingContext(parentTrackingContext, model.toAemTrackingContext())
    }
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
                content()
            }
        }
    }
}
