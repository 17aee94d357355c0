/*
 * Renders one of several composable UI pieces from a single callable object, picked by the integer
 * kind in a. The captured values b and c and the call argument p1 mean something different for
 * each kind: search suggestions with the query highlighted (2), a clickable sorting hint (3), a
 * horizontally scrolling carousel of related-content cards (5), column content that receives a
 * dismiss callback (6), and two stacked content slots (7). Any other kind emits nothing. Each
 * branch casts b, c and p1 to the types it expects, so the values stored at construction must
 * match the kind.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import de.ralmetra.android.ui.designsystem.icons.InfoCircle
import de.ralmetra.android.ui.designsystem.icons.RsmIcons
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.product.ProductReviewsSorting
import de.ralmetra.app.android.ui.home.SearchSuggestionsUiState
import de.ralmetra.app.android.ui.search.SearchSuggestionModel
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.ui.component.RelatedContent
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.tracking.models.SliderTrackingContext

import kotlin.coroutines.CoroutineContext

import kotlinx.collections.immutable.ImmutableList

// Several lambda bodies merged into one class; [a] selects the body to run.
class g_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : @Composable (Any?) -> Unit {

    /**
     * Builds kind 2. The callback goes into b and the query into c, which is the reverse of the
     * parameter order here; branch 2 reads them back in the same swapped order.
     */
    constructor(query: String, onSuggestionClick: Function1<*, *>) : this(2, onSuggestionClick, query)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?) {
        // The kind is fixed at construction, so every call of one instance takes the same branch.
        // Kinds with no branch fall through to else and draw nothing.
        when (a) {
            // Kinds 0 and 1 were compose-foundation's context menu content and navigation3's entry
            // decorator, which those libraries build and hold.
            2 -> {
                // These casts throw ClassCastException if the instance was built for kind 2 with
                // other value types, or if it is invoked with something other than a
                // SearchSuggestionsUiState.
                val query = c as String
                val onSuggestionClick = b as (SearchSuggestionModel) -> Unit
                val uiState = p1 as SearchSuggestionsUiState
                val suggestions = uiState.suggestions

                // Loading is checked first, so the loading text is shown even when stale
                // suggestions are still in the state.
                if (uiState.isLoading) {
                    Text(
                        text = stringResource(2132017764),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                } else if (suggestions.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 40.dp, top = 13.dp, end = 40.dp),
                        verticalArrangement = Arrangement.spacedBy(11.dp)
                    ) {
                        for (suggestion in suggestions) {
                            val text = suggestion.value
                            // This finds only the first case-insensitive match. For text "Garden
                            // Hose" and query "hose" matchIndex is 7, so "Garden " stays plain,
                            // "Hose" is bold with the casing from the text, and an empty tail
                            // follows.
                            val matchIndex = text.indexOf(query, ignoreCase = true)
                            // Shows the part of the suggestion that matches the query in bold
                            val highlighted = buildAnnotatedString {
                                // An empty query makes indexOf return 0, so without the isNotEmpty
                                // check it would bold an empty span. A query with no match gives
                                // -1 and the text is shown unchanged.
                                if (matchIndex >= 0 && query.isNotEmpty()) {
                                    append(text.substring(0, matchIndex))
                                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                        append(text.substring(matchIndex, matchIndex + query.length))
                                    }
                                    append(text.substring(matchIndex + query.length))
                                } else {
                                    append(text)
                                }
                            }
                            // Compose remembers this by call position, and the loop has no key, so
                            // each interaction source belongs to a row slot and not to a
                            // particular suggestion. If the list is reordered, the sources are
                            // reused in order of position.
                            val interactionSource = remember { MutableInteractionSource() }
                            Text(
                                text = highlighted,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(interactionSource = interactionSource, indication = null) {
                                        onSuggestionClick(suggestion)
                                    }
                            )
                        }
                    }
                } else {
                    // This branch runs only when the state is not loading and the suggestion list
                    // is empty.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painter = painterResource(2131231327),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(2132018679),
                            modifier = Modifier.padding(top = 21.dp),
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                }
            }
            3 -> {
                val sorting = b as ProductReviewsSorting
                // This state is only ever set to false here. Tapping the hint clears it, and
                // whatever shows this row reads that state.
                val isExpanded = c as MutableState<Boolean>

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .rsmClickable("sorting_hint_button_${sorting.name}") { isExpanded.value = false },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = RsmIcons.InfoCircle,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Text(stringResource(2132018513), textDecoration = TextDecoration.Underline)
                }
            }
            // Kind 4 was the rating filter bar content, which ProductReviewsScreen now emits itself
            // (RatingFilterBar is private there).
            5 -> {
                val scrollState = b as ScrollState
                val carousel = c as PageComponent.RelatedContentCarousel
                val scope = p1 as BoxWithConstraintsScope

                // Each card's width is the available width minus 80dp. At a maxWidth of 360dp a
                // card is 280dp wide. After the 16dp leading spacer, the first card ends at 296dp,
                // and the next card starts 8dp later, at 304dp, so it is partly visible.
                val cardWidthDp = scope.maxWidth.minus(64.dp).minus(16.dp)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .horizontalScroll(scrollState),
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(Modifier.width(16.dp))

                    // Spacers go only between cards, never before the first one. With the 16dp
                    // spacers at both ends, this pads the scrolling content evenly at its start
                    // and end.
                    carousel.items.forEachIndexed { index, content ->
                        if (index > 0) {
                            Spacer(Modifier.width(8.dp))
                        }

                        // Each card gets its own index and the last index of the list. For three
                        // items the positions are (0,2), (1,2) and (2,2).
                        val position = SliderTrackingContext.Position(index, carousel.items.lastIndex)

                        // Below the texts, an empty row fills the rest of the card's height.
                        RelatedContent(
                            content,
                            Modifier.width(cardWidthDp),
                            position,
                        ) { Row { Spacer(Modifier.weight(1.0f)) } }
                    }

                    Spacer(Modifier.width(16.dp))
                }
            }
            6 -> {
                val content = b as @Composable ColumnScope.(dismiss: () -> Unit) -> Unit
                val isExpanded = c as MutableState<Boolean>
                val scope = p1 as ColumnScope

                // This is keyed on the state object, so the same dismiss lambda is reused across
                // recompositions until a different state is passed in.
                val onDismiss = remember(isExpanded) {
                    { isExpanded.value = false }
                }

                // The content runs with the caller's ColumnScope as its receiver, so the column
                // modifiers inside it apply to the column that invokes this.
                content(scope, onDismiss)
            }
            7 -> {
                val pressed = b as (@Composable () -> Unit)?
                val nonPressed = c as @Composable () -> Unit

                // When there is no pressed slot, only nonPressed is emitted.
                if (pressed == null) {
                    nonPressed()
                } else {
                    // Both slots are emitted in the caller's layout, pressed first and nonPressed
                    // second, so their placement depends on the parent's layout.
                    pressed()
                    nonPressed()
                }
            }
            // Kind 8 (a parcel list's rows) is dropped: nothing builds it (ParcelStatusCard draws its own
            // rows) and its row lambda h_2 is nowhere.
            // The last kind was kotlinx-coroutines' undelivered-element handler, which that library
            // builds and holds.
            else -> Unit
        }
    }
}
