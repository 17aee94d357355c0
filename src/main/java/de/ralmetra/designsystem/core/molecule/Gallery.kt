/*
 * Builds a horizontally paging gallery. Gallery turns a non-blank title into a heading header and
 * always calls GalleryItems with looping off. GalleryItems trims the list, adds wrap-around copies
 * when looping, and hands both lists to GalleryContent. rememberGalleryState derives a pixel page
 * width from the container and style spacings, keeps a saveable ScrollState at the initial page,
 * and builds a fling that snaps to page centres. When looping, it also jumps a whole cycle once a
 * scroll stops on a copy. applyGalleryScroll attaches that state's scroll and fling to a modifier.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import kotlin.math.abs
import kotlin.math.sign

@Composable
fun Gallery(
    items: ImmutableList<Any>,
    modifier: Modifier = Modifier,
    title: String? = null,
    initialIndex: Int = 0,
    style: GalleryStyle = GalleryDefaults.flatStyle,
    pagingStyle: GalleryPagingStyle = GalleryDefaults.pagingStyle,
    itemCount: Int = Int.MAX_VALUE,
    itemContent: @Composable (Any) -> Unit
) {
    // A null or blank title gives a null header, so no empty heading is drawn.
    GalleryItems(
        items = items,
        modifier = modifier,
        header = if (title.isNullOrBlank()) {
            null
        } else {
            {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.semantics { heading() }
                )
            }
        },
        initialIndex = initialIndex,
        style = style,
        pagingStyle = pagingStyle,
        itemCount = itemCount,
        looping = false,
        itemContent = itemContent
    )
}

@Composable
@Suppress("ComposableLambdaParameterPosition")
internal fun GalleryItems(
    items: ImmutableList<Any>,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    initialIndex: Int = 0,
    style: GalleryStyle = GalleryDefaults.flatStyle,
    pagingStyle: GalleryPagingStyle = GalleryDefaults.pagingStyle,
    itemCount: Int = Int.MAX_VALUE,
    looping: Boolean = false,
    itemContent: @Composable (Any) -> Unit
) {
    // The default Int.MAX_VALUE keeps every item. An itemCount of zero yields an empty list, so
    // nothing is drawn, while a negative one makes take throw.
    val baseItems = items.take(itemCount)
    if (baseItems.isEmpty()) return
    // a looping gallery gets one extra item at each end to wrap around
    val scrollableItems = if (looping && baseItems.size > 1) {
        // For example, [A, B, C] becomes [C, A, B, C, A]. A single item is never padded, because
        // there is nothing to wrap to.
        listOf(baseItems.last()) + baseItems + listOf(baseItems.first())
    } else baseItems

    BoxWithConstraints(
        modifier = modifier.fillMaxSize()
    ) {
        // GalleryContent receives the real items and the padded list separately, and the index
        // passed to itemContent is dropped here.
        GalleryContent(
            items = baseItems,
            drawnItems = scrollableItems,
            numberOfRealItems = baseItems.size,
            initialIndex = initialIndex,
            infiniteScroll = looping,
            style = style,
            pagingStyle = pagingStyle,
            header = header,
            itemContent = { _, item -> itemContent(item) },
        )
    }
}

/**
 * The cast throws ClassCastException for any GalleryState that is not a GalleryStateImpl.
 */
internal fun Modifier.applyGalleryScroll(galleryState: GalleryState) =
    with(galleryState as GalleryStateImpl) {
        horizontalScroll(
            state = scrollState,
            flingBehavior = targetedFlingBehavior
        )
    }

@Composable
internal fun rememberGalleryState(
    itemCount: Int,
    initialIndex: Int,
    style: GalleryStyle,
    containerWidth: Dp,
    looping: Boolean
): GalleryState {
    // Example at density 1: a 360dp container with contentSpacing 16dp and pageSpacing 8dp gives
    // 328dp of content and a pageWidth of 328 + 8 = 336 px.
    val containerContentWidth = containerWidth - 2 * style.contentSpacing
    val density = LocalDensity.current
    val pageWidth = with(density) {
        containerContentWidth.roundToPx() + style.pageSpacing.roundToPx()
    }
    val loopingEnabled = looping && itemCount > 1
    // itemCount here counts the drawn list, including both copies, so 5 drawn pages mean 3 real
    // ones.
    val actualItemCount = if (loopingEnabled) itemCount - 2 else itemCount

    // in a looping gallery the real items are shifted by the leading copy
    val scrollState: ScrollState = rememberSaveable(initialIndex, saver = ScrollState.Saver) {
        // When looping, index 0 starts at 336 px (one page in), past the leading copy.
        ScrollState(pageWidth * if (loopingEnabled) initialIndex + 1 else initialIndex)
    }

    if (loopingEnabled) {
        LaunchedEffect(scrollState) {
            // Each time scrolling stops, including the initial not-scrolling value, the position
            // is checked for a wrap.
            snapshotFlow { scrollState.isScrollInProgress }
                .filter { !it }
                .collect {
                    val value = scrollState.value
                    when {
                        // With 3 real pages of 336 px, real pages sit at 336 to 1008. Resting at
                        // 1344 (the copy of the first page) jumps back 1008 to 336, and resting at
                        // 0 (the copy of the last) jumps forward to 1008. PreventUserInput stops a
                        // drag from interrupting the jump.
                        value > pageWidth * actualItemCount -> {
                            scrollState.scroll(MutatePriority.PreventUserInput) {
                                scrollBy(-actualItemCount.toFloat() * pageWidth)
                            }
                        }
                        value < pageWidth -> {
                            scrollState.scroll(MutatePriority.PreventUserInput) {
                                scrollBy(actualItemCount.toFloat() * pageWidth)
                            }
                        }
                    }
                }
        }
    }

    val snapLayoutInfoProvider = object : SnapLayoutInfoProvider {
        // Finds the nearest page-centring distance at or behind the current scroll (lowerBound)
        // and the nearest at or ahead (upperBound). Zero velocity picks the closer one, with ties
        // going ahead; positive velocity picks ahead and negative picks behind. If no page
        // qualifies, the infinite bound maps to 0, so nothing moves.
        override fun calculateSnapOffset(velocity: Float): Float {
            val bounds = Float.NEGATIVE_INFINITY to Float.POSITIVE_INFINITY
            return (0 until itemCount).fold(bounds) { acc, i ->
                val itemOffset = pageWidth * i

                // For a centred 328 px page in a 360 px container, this start offset is 16.
                val snapPos = with(density) {
                    SnapPosition.Center.position(
                        layoutSize = containerWidth.roundToPx(),
                        itemSize = containerContentWidth.roundToPx(),
                        beforeContentPadding = style.contentSpacing.roundToPx(),
                        afterContentPadding = style.contentSpacing.roundToPx(),
                        itemIndex = i,
                        itemCount = itemCount
                    )
                }
                // Example: at scroll 400, page 1 gives 336 - 400 - 16 = -80 and page 2 gives 672 -
                // 400 - 16 = 256. So a stationary release snaps back by 80.
                val offsetFromScrollPosition = (itemOffset - scrollState.value).toFloat() - snapPos
                val lowerBound = if (offsetFromScrollPosition <= 0f && offsetFromScrollPosition > acc.first) {
                    offsetFromScrollPosition
                } else acc.first
                val upperBound = if (offsetFromScrollPosition >= 0f && offsetFromScrollPosition < acc.second) {
                    offsetFromScrollPosition
                } else acc.second
                lowerBound to upperBound
            }.let { (lowerBound, upperBound) ->
                when (velocity.sign) {
                    0f -> if (abs(upperBound) <= abs(lowerBound)) upperBound else lowerBound
                    1f -> upperBound
                    -1f -> lowerBound
                    else -> 0f
                }
            }
                .let { if (it == Float.POSITIVE_INFINITY || it == Float.NEGATIVE_INFINITY) 0f else it }
        }

        // A zero approach means the fling skips decay travel and goes straight to the snap target
        // from calculateSnapOffset.
        override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float): Float = 0f
    }

    val flingDensity = LocalDensity.current
    val decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay()

    // The spring with stiffness 400 animates the final snap to the target.
    val flingBehavior: TargetedFlingBehavior = remember(
        snapLayoutInfoProvider, decayAnimationSpec, flingDensity
    ) { snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, spring(stiffness = 400f)) }

    // Only a change of scroll state, fling behaviour or density builds a new state object. The raw
    // looping flag is passed, not loopingEnabled.
    return remember(scrollState, flingBehavior, density) {
        GalleryStateImpl(itemCount, pageWidth, scrollState, flingBehavior, looping)
    }
}
