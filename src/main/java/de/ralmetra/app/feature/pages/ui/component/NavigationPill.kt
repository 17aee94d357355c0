/*
 * Builds a horizontal carousel of navigation pills: an optional header above a LazyRow in which
 * each pill is a tracked card showing an optional image and its text. NavigationPillCarousel works
 * out pill size and which pill is selected. The card overload of NavigationPill reports
 * impressions and clicks through LocalPageTrackingBehavior before running the click, and the face
 * overload draws the content. Clicks go to the LocalActionTargetHandler read once at the top, and
 * the first visible pill counts as selected.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.toColor
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.toAemTrackingContext
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalPageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.common.AnimatedImage
import de.ralmetra.app.feature.pages.ui.common.ComponentHeader
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.designsystem.util.onVisible
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext

/**
 * Gap between neighbouring pills. It is used both for the row's spacing and in the pill width sum,
 * so the two stay equal.
 */
private val pillSpacing = 8.dp

@Composable
internal fun NavigationPillCarousel(
    model: PageComponent.NavigationPillCarousel,
    modifier: Modifier = Modifier,
    verticalContentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    tag: String = "navigation_pill_carousel_${model.id}",
) {
    val actionTargetHandler = LocalActionTargetHandler.current
    // If any one pill has an image, the row and every pill grow by 30dp, so all pills keep the
    // same height.
    val hasBadge =
        model.items.any { pill ->
            pill.image != null
        }

    Column(
        modifier = modifier.testTag(tag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is drawn only when the model has one, and it takes the carousel's theme.
        model.componentHeader?.let { header ->
            ComponentHeader(
                model = header,
                theme = model.theme,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
            )
        }

        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Width left for pills after the start content padding. It is taken in the current
            // layout direction, so in right-to-left layouts the right-hand padding is subtracted.
            val sliderMaxWidth: Dp = maxWidth - verticalContentPadding.calculateStartPadding(LocalLayoutDirection.current)
            val numberOfVisiblePills = 2.5f
            // Sized so two and a half pills plus one and a half gaps fill the slider width. For
            // example, a 360dp max width minus 16dp padding leaves 344dp, and (344 - 8 × 1.5) /
            // 2.5 gives 132.8dp per pill.
            val pillWidth = (sliderMaxWidth - pillSpacing * (numberOfVisiblePills - 1)) / numberOfVisiblePills
            val extraHeightForBadges = if (hasBadge) 30.dp else 0.dp
            // The list state is created here, outside the items, so every pill can read which item
            // is first visible.
            val lazyListState = rememberLazyListState()
            // The row and each pill both use 112dp plus the badge extra, so pills fill the row's
            // height exactly. The content padding insets the first and last pill from the edges.
            LazyRow(
                state = lazyListState,
                modifier =
                    Modifier
                        .height(112.dp + extraHeightForBadges)
                        .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(pillSpacing, Alignment.Start),
                contentPadding = verticalContentPadding,
            ) {
                // Pills are keyed by id, so ids must be unique within the carousel, because a lazy
                // list rejects a duplicate key at runtime.
                itemsIndexed(
                    items = model.items,
                    key = { _, pill ->
                        pill.id
                    },
                ) { index: Int, pill: PageComponent.NavigationPillCarousel.Pill ->
                    val isSelected =
                        index ==
                            remember {
                                // Each item remembers its own derived state, so it recomposes only
                                // when the first visible index changes, not on every scroll
                                // offset. The pill at that index is the selected one and is drawn
                                // bold.
                                derivedStateOf {
                                    lazyListState.firstVisibleItemIndex
                                }
                            }.value

                    // A click (tracked by the pill itself) runs the pill's action target; outside a
                    // provider there is no handler to run it.
                    NavigationPill(
                        pill = pill,
                        isSelected = isSelected,
                        modifier =
                            Modifier
                                .size(width = pillWidth, height = 112.dp + extraHeightForBadges),
                        onClick = {
                            actionTargetHandler?.let { pill.actionTarget.handleActionTarget(it) }
                        },
                        trackingContext = SliderTrackingContext.Position(index, model.items.lastIndex),
                    )
                }
            }
        }
    }
}

/**
 * Wraps a pill face in an elevated card coloured by the pill's theme. The slider position and the
 * pill's toAemTrackingContext result are merged into one TrackingContext, which serves both the
 * impression and the click. The click is tracked before onClick runs.
 */
@Composable
internal fun NavigationPill(
    pill: PageComponent.NavigationPillCarousel.Pill,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    trackingContext: SliderTrackingContext,
    tag: String = "navigation_pill_${pill.id}",
) {
    val onVisible = LocalPageTrackingBehavior.current
    val combinedTrackingContext =
        TrackingContext(
            sliderTrackingContext = trackingContext,
            aemTrackingContext = pill.toAemTrackingContext(),
        )
    RsmCard(
        modifier =
            modifier
                .testTag(tag)
                .onVisible {
                    onVisible.trackImpression(pill.id, combinedTrackingContext)
                },
        onClick = {
            onVisible.trackClick(pill.id, combinedTrackingContext)
            onClick()
        },
        colors =
            RsmCardDefaults.cardColors(
                containerColor = pill.theme.backgroundColor.value.toColor(),
                contentColor = pill.theme.fontColor.value.toColor(),
            ),
        elevation =
            RsmCardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
    ) {
        // Because this call passes no onClick, modifier or trackingContext, it resolves to the
        // two-argument face overload below, not to this function.
        NavigationPill(
            pill = pill,
            isSelected = isSelected,
        )
    }
}

/**
 * The pill's face: its image, if any, above its text; the selected pill's text is bold.
 */
@Composable
internal fun NavigationPill(
    pill: PageComponent.NavigationPillCarousel.Pill,
    isSelected: Boolean,
) {
    // Fills the card with 12dp padding and centres the image and text as a group, 8dp apart. With
    // no image, the text sits centred on its own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        pill.image?.let { image ->
            AnimatedImage(
                model = image.url,
                modifier = Modifier.size(40.dp),
                contentDescription = image.title,
                scale = ContentScale.Fit,
            )
        }
        // The text is limited to two lines and ellipsised, because the carousel fixes the pill's
        // width and height.
        Text(
            text = pill.text,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
