/*
 * Packs three composable bodies of the reviews screen behind one function object taking (receiver,
 * Composer, flags): a rating-filter row, a horizontally scrolling pill carousel and a next-page
 * footer. Each public constructor fixes the kind code and stores its arguments in the untyped
 * fields first, second and handler. The chosen body casts those fields back to the types that
 * constructor accepted. invoke only dispatches on kind, so the caller must pass a receiver of the
 * scope that body expects.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.component.NavigationPill
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.SliderTrackingContext

// The pill gap of the feature's pill carousel (NavigationPill.kt's private pillSpacing).
private val PillSpacing = 8.dp

/**
 * kind 0 selects the filter row, 1 the pills and any other value the footer. The casts are
 * unchecked, and this private constructor is called only by the three public ones, each of which
 * pairs a kind with matching argument types.
 */
@Suppress("UNCHECKED_CAST")
class ReviewsComposeLambda private constructor(
    private val kind: Int,
    private val isActive: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val handler: Any?,
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Kind 0: the filter row shows the given filter when isActive is true, otherwise the current
     * value of state.
     */
    constructor(
        isActive: Boolean,
        filter: ProductRatingFilter,
        state: MutableState<ProductRatingFilter>,
        onReset: () -> Unit,
    ) : this(0, isActive, filter, state, onReset)
    /**
     * Kind 2, although declared second: isActive both shows the spinner and disables the retry
     * button.
     */
    constructor(
        reached: WhenBottomReached,
        text: String,
        onClick: () -> Unit,
        isActive: Boolean,
    ) : this(2, isActive, reached, text, onClick)
    /**
     * Kind 1: handler receives the action target of every tapped pill.
     */
    constructor(
        padding: PaddingValues,
        carousel: PageComponent.NavigationPillCarousel,
        isActive: Boolean,
        handler: ActionTargetHandler,
    ) : this(1, isActive, padding, carousel, handler)

    private val ratingFilterContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val filter = first as ProductRatingFilter
        val state = second as MutableState<ProductRatingFilter>
        val onReset = handler as () -> Unit
        val displayedFilter =
            if (isActive) filter else state.value
        Row(modifier = (Modifier.fillMaxWidth().padding(top = 0.dp, bottom = 12.dp)), horizontalArrangement = Arrangement.SpaceEvenly) {
            // weight(1f) gives the label the space left after the reset action is measured. A long
            // label is ellipsized on one line instead of pushing the action out.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.label_active_rating_filter))
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The filter value is both the plural quantity and the format argument, so
                        // a value of 3 selects the plural form for 3 and inserts 3 in bold.
                        append(pluralStringResource(R.plurals.label_n_of_max, displayedFilter.value, displayedFilter.value))
                    }
                },
                modifier = (Modifier.weight(1.0f).testTag("active_rating_filter_text")),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(text = stringResource(R.string.action_reset), modifier = Modifier.rsmClickable(testTag = "reset_rating_filter_button", onClick = onReset), color = MaterialTheme.colorScheme.primary)
        }
    }

    /**
     * Pill width comes from the outer box's maxWidth, not the row's, because horizontalScroll lets
     * the row grow past the visible width. IntrinsicSize.Max together with each pill's
     * fillMaxHeight makes every pill as tall as the tallest.
     */
    private val navigationPillsContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val padding = first as PaddingValues
        val carousel = second as PageComponent.NavigationPillCarousel
        val actionTargetHandler = handler as ActionTargetHandler
        val maxWidth = maxWidth
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(padding)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(PillSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // calculateStartPadding resolves the start side for the current layout direction, so
            // right-to-left layouts subtract their right inset.
            val startPadding = padding.calculateStartPadding(LocalLayoutDirection.current)
            // Width that shows a little more than two pills at once
            val pillWidth = (maxWidth - 2 * PillSpacing - startPadding) / 2.3096f
            // Example: maxWidth 360dp and start padding 16dp give pillWidth (360 - 16 - 16) /
            // 2.3096 ≈ 142dp. Every pill gets the same isSelected value. Tracking receives the
            // index and the last index as strings, for example "1" and "2" for the second of three
            // pills.
            carousel.items.forEachIndexed { index, pill ->
                NavigationPill(pill = pill, isSelected = isActive, onClick = { actionTargetHandler.handleActionTarget(pill.actionTarget) }, modifier = Modifier.width(pillWidth).fillMaxHeight(), trackingContext = SliderTrackingContext.Position(index.toString(), carousel.items.lastIndex.toString()))
            }
        }
    }

    private val nextPageContent: @Composable LazyItemScope.() -> Unit = {
        val nextPageStatus = first as WhenBottomReached
        val text = second as String
        val onClick = handler as () -> Unit
        Box(modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 0.dp), contentAlignment = Alignment.Center) {
            // CONTINUE and DONE share a branch. The spinner shows only while isActive, and
            // otherwise the box holds nothing but its 8dp top padding.
            when (nextPageStatus) {
                WhenBottomReached.CONTINUE, WhenBottomReached.DONE -> {
                    if (isActive) {
                        CircularProgressIndicator()
                    }
                }
                // RETRY keeps the button visible but disabled while isActive. A 30dp spinner is
                // drawn over it in the same centered box.
                WhenBottomReached.RETRY -> {
                    RsmButton(text = text, onClick = onClick, enabled = !isActive)
                    if (isActive) {
                        CircularProgressIndicator(modifier = (Modifier.size(30.dp)))
                    }
                }
            }
        }
    }

    // A compiled composable lambda takes the composer and the change flags after its receiver; it is called as
    // Compose's ComposableLambda (a cast to a Kotlin function type of arity 3 fails: it reports arity 2 first)
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int,
    ) {
        // The arguments are forwarded unchanged, and kind 2 or any other unlisted value falls to
        // the footer.
        when (kind) {
            0 -> (ratingFilterContent as ComposableLambda).invoke(p1, p2, p3)
            1 -> (navigationPillsContent as ComposableLambda).invoke(p1, p2, p3)
            else -> (nextPageContent as ComposableLambda).invoke(p1, p2, p3)
        }
    }
}
